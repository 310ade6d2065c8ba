/*
 * A () -> Any function that returns the fragment's argument Bundle, the fragment itself or its
 * host activity, depending on kind.
 */
package app.filter.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// Supplies the fragment's arguments, the fragment itself or its activity, depending on kind
class FragmentArgumentProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    fun requireArgs(): Bundle {
        // Throws IllegalStateException when the fragment has no arguments.
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }

    fun requireHostActivity(): FragmentActivity {
        return fragment.requireActivity()
    }

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 10, 18, 20, 22 and any other unlisted value return requireActivity(), which
            // throws when no activity is attached.
            0, 3, 5, 6, 8, 12, 14, 16, 19, 23, 25 -> requireArgs()
            1, 2, 4, 7, 9, 11, 13, 15, 17, 21, 24, 26, 27, 28 -> fragment
            else -> requireHostActivity()
        }
    }
}
