/*
 * Shows a two-button confirmation dialog. Its title, message, button labels and button backgrounds
 * come from the fragment arguments that newDialog fills in. onPrepare copies those arguments into
 * the binding and passes onClickListener for both buttons; a click closes the dialog and then runs
 * the matching action field. onClickListener and onDismiss share the dismissed flag: the primary
 * button sets it, so onDismiss skips dismissAction, while the secondary button clears it, so a
 * secondary click runs both secondaryAction and dismissAction.
 */
package app.ui.prompt

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingDialogFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.AppDialogBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ConfirmDialog : BaseBindingDialogFragment<AppDialogBinding>() {

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    // True once the primary button closed the dialog, so onDismiss skips dismissAction
    private val dismissed = AtomicBoolean(false)
    /**
     * Catches and drops any exception thrown inside the click coroutines, including ones raised by
     * the action callbacks, so none of them is rethrown as uncaught.
     */
    private val jobQueue = CoroutineExceptionHandler { _, _ -> }

    override fun createBinding(): AppDialogBinding = AppDialogBinding.inflate(layoutInflater)

    override fun onPrepare() {
        val title = arguments?.getString("title")
        binding.tvTitle.text = title

        val message = arguments?.getString("message")
        binding.tvMessge.text = message

        val primaryText = arguments?.getString("primary_text")
        // A null or empty label leaves the button to i0_2.D and skips setting its background and
        // text.
        if (primaryText.isNullOrEmpty()) {
            i0_2.D(binding.btnPrimary)
        } else {
            // The stored value is used as a background resource id, not a colour int.
            // Bundle.getInt gives 0 for a missing key, so -1 applies only when arguments is null.
            val primaryColor = arguments?.getInt("primary_color") ?: -1
            binding.btnPrimary.setBackgroundResource(primaryColor)
            binding.btnPrimary.text = primaryText
        }

        val secondaryText = arguments?.getString("secondary_text")
        if (secondaryText.isNullOrEmpty()) {
            i0_2.D(binding.btnSecondary)
        } else {
            val secondaryColor = arguments?.getInt("secondary_color") ?: -1
            binding.btnSecondary.setBackgroundResource(secondaryColor)
            binding.btnSecondary.text = secondaryText
        }

        i0_2.d0(binding.btnPrimary, ::onClickListener)
        i0_2.d0(binding.btnSecondary, ::onClickListener)
    }

    private fun onClickListener(view: View) {
        when (view.id) {
            // The block has no suspension point, so once started it runs dismiss and then the
            // action in one pass. The flag is set before dismiss so that onDismiss already sees
            // it.
            R.id.btn_primary -> lifecycleScope.launch(jobQueue) {
                dismissed.set(true)
                dismiss()
                primaryAction?.invoke()
            }

            R.id.btn_secondary -> lifecycleScope.launch(jobQueue) {
                // Clearing the flag means onDismiss also invokes dismissAction after a secondary
                // click.
                dismissed.set(false)
                dismiss()
                secondaryAction?.invoke()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any dismissal other than a primary click reaches dismissAction.
        if (dismissed.get()) return
        dismissAction?.invoke()
    }

    companion object {
        /** Texts and colours go into the arguments; the three actions are plain fields. */
        @JvmStatic
        fun newDialog(
            title: String,
            message: String,
            primaryText: String,
            secondaryText: String,
            primaryColor: Int,
            secondaryColor: Int = R.drawable.rect_solid_label_corner_16,
            primaryAction: (() -> Unit)? = null,
            secondaryAction: (() -> Unit)? = null,
            dismissAction: (() -> Unit)? = null
        ) = ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("primary_text", primaryText)
                putString("secondary_text", secondaryText)
                putInt("primary_color", primaryColor)
                putInt("secondary_color", secondaryColor)
            }
            this.primaryAction = primaryAction
            this.secondaryAction = secondaryAction
            this.dismissAction = dismissAction
        }
    }
}
