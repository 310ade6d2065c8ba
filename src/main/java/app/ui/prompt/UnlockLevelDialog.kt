/*
 * A dialog that shows a level number taken from its "level" argument and sends its three button
 * clicks to callbacks set by the host. onPrepare fills the label and attaches one shared click
 * handler to all three buttons. That handler picks a branch by view id, then, in a lifecycle
 * coroutine, dismisses the dialog and calls the matching callback.
 */
package app.ui.prompt

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.navigation2.LoggingExceptionHandler
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.UnlockLevelDialogBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import kotlinx.coroutines.launch

class UnlockLevelDialog : BaseBindingDialogFragment<UnlockLevelDialogBinding>() {

    /**
     * The host assigns these callbacks. One left null means its button only dismisses the dialog.
     */
    var onPrimaryClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    override fun createBinding(): UnlockLevelDialogBinding {
        return UnlockLevelDialogBinding.inflate(layoutInflater)
    }

    override fun onPrepare() {
        // Missing arguments give 0, and so does a missing key, because Bundle.getInt defaults to
        // 0.
        val level = arguments?.getInt("level") ?: 0

        binding.tryLevelLabel.text = getString(R.string.try_level_fmt, level)
        // All three buttons get the same handler, which tells them apart by view id. A click on
        // any other id matches no branch and does nothing.
        i0_2.d0(binding.btnPrimary, ::onButtonClick)
        i0_2.d0(binding.btnSecondary, ::onButtonClick)
        i0_2.d0(binding.btnClose, ::onButtonClick)
    }

    /**
     * The same handler context is used by every click coroutine launched below.
     */
    private val launchContext = LoggingExceptionHandler(6)

    private fun onButtonClick(view: View) {
        when (view.id) {
            R.id.btn_primary -> {
                // In each branch, dismiss() runs before the callback, so the callback starts only
                // after the dialog has been asked to close.
                lifecycleScope.launch(launchContext) {
                    dismiss()
                    onPrimaryClick?.invoke()
                }
            }

            R.id.btn_secondary -> {
                lifecycleScope.launch(launchContext) {
                    dismiss()
                    onSecondaryClick?.invoke()
                }
            }

            R.id.btn_close -> {
                lifecycleScope.launch(launchContext) {
                    dismiss()
                    onCloseClick?.invoke()
                }
            }
        }
    }
}
