package watcher

import android.text.Editable
import android.text.TextWatcher
import com.evnelia.color.challenge.presentation.feedback.FeedbackFragment

/**
 * Dims the send button while the feedback is blank. The button stays tappable, so a blank send
 * still shows the feedback_empty message.
 */
class FeedbackTextWatcher(private val fragment: FeedbackFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.btnSend.alpha = if (s.isNullOrBlank()) 0.5f else 1f
    }
}
