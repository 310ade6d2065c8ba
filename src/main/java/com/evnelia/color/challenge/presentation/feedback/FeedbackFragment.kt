/*
 * Collects free-text feedback, passes it to FeedbackSender and then leaves the screen.
 * createBinding inflates the layout and gathers its child views into a FragmentFeedbackBinding.
 * onWindowReady then sets the toolbar title, attaches a text watcher and wires up the buttons. The
 * toolbar back button and the send button share one debounced click handler. Sending trims the
 * input and refuses blank text with a snackbar.
 */
package com.evnelia.color.challenge.presentation.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseBindingFragment
import ui.click.DebouncedClickListener
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.FragmentFeedbackBinding
import app.fragment.ext.popBackTo
import app.fragment.ext.addBackPressedAction
import app.fragment.ext.showSnackbar
import app.feedback2.FeedbackSender
import toolbar.ToolbarBinding
import watcher.FeedbackTextWatcher

class FeedbackFragment : BaseBindingFragment<FragmentFeedbackBinding>() {

    override fun createBinding(): FragmentFeedbackBinding {
        // The layout is inflated with no parent and attachToRoot false, so the root view is
        // returned detached.
        val view = layoutInflater.inflate(R.layout.fragment_feedback, null, false)
        // Looks up each required child view; the first one missing is reported by name.
        var missingId = R.id.btn_send
        val btnSend = c_2.Z(R.id.btn_send, view) as TextView?
        if (btnSend != null) {
            missingId = R.id.edt_feedback
            val edtFeedback = c_2.Z(R.id.edt_feedback, view) as EditText?
            if (edtFeedback != null) {
                missingId = R.id.toolbar_wrapper
                val toolbarWrapper: View? = c_2.Z(R.id.toolbar_wrapper, view)
                if (toolbarWrapper != null) {
                    val toolbar = ToolbarBinding.bind(toolbarWrapper)
                    return FragmentFeedbackBinding(view as ConstraintLayout, btnSend, edtFeedback, toolbar)
                }
            }
        }
        // getResourceName turns the integer in missingId into its full resource name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onWindowReady() {
        i0_2.s(binding.root, 15)
        binding.toolbar.titleView.setText(getString(R.string.feedback))

        binding.edtFeedback.addTextChangedListener(
            FeedbackTextWatcher(this)
        )

        // System back leaves the screen the same way as the toolbar back button.
        addBackPressedAction { popBackTo(null) }

        // Both buttons route to handleClick, which dispatches on view.id. An id it does not match
        // does nothing.
        binding.toolbar.btnBack.setOnClickListener(DebouncedClickListener(::handleClick))
        binding.btnSend.setOnClickListener(DebouncedClickListener(::handleClick))
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.btn_back -> popBackTo(null)
            R.id.btn_send -> {
                // The text is trimmed before the check. For example, "   " trims to "" and shows
                // the snackbar, while "hi " is sent as "hi".
                val content = binding.edtFeedback.text.toString().trim()
                if (content.isBlank()) {
                    binding.root.showSnackbar(-1, getString(R.string.feedback_empty))
                    // Returning here keeps the screen open so the user can keep typing.
                    return
                }
                // Feedback is only sent while the fragment has a context, but popBackTo runs
                // either way.
                context?.apply {
                    val sender = FeedbackSender()
                    // A new FeedbackSender is created for each send. Only the trimmed text is
                    // passed, and the other two arguments are null.
                    sender.sendFeedback(content, null, null)
                }

                popBackTo(null)
            }
        }
    }

}
