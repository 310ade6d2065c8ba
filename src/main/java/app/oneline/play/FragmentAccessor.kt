/*
 * Returns the fragment's arguments, the fragment itself or its host activity, depending on the
 * index it was built with.
 */
package app.oneline.play

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentAccessor(
    private val fragment: Fragment,
    private val i: Int,
) {
    /**
     * Throws IllegalStateException naming the fragment when the arguments are null, rather than
     * returning null.
     */
    fun getArgumentsOrThrow(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

    fun requireHostActivity(): FragmentActivity = fragment.requireActivity()

    fun invoke(): Any {
        // Any index not listed, such as a negative value or 15, falls through to the arguments
        // branch.
        when (i) {
            0, 2, 5, 8, 11, 12 ->
                return run {
                    getArgumentsOrThrow()
                }

            1, 3, 6, 9, 10 ->
                return run {
                    fragment
                }

            4, 7, 13, 14 ->
                return run {
                    requireHostActivity()
                }

            else ->
                return run {
                    getArgumentsOrThrow()
                }
        }
    }
}
