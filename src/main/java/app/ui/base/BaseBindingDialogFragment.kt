/*
 * Builds a dialog fragment around a subclass-created binding: onCreateDialog creates it, runs
 * onPrepare and wraps its root in a styled AlertDialog, and onDestroyView drops it.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/**
 * Base dialog fragment that shows its view binding's root in an AlertDialog.
 */
abstract class BaseBindingDialogFragment<T : ViewBinding> : DialogFragment() {

    var _binding: T? = null
    /**
     * Throws if read before onCreateDialog or after onDestroyView.
     */
    val binding: T get() = _binding!!

    abstract fun createBinding(): T


    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = createBinding()
        // Runs after the binding exists, so subclasses can set up views before the dialog is
        // built.
        onPrepare()

        val dialog = AlertDialog.Builder(requireContext(), R.style.Dialog)
            .setView(binding!!.root)
            .create()
        return dialog
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onPrepare() {

    }

}
