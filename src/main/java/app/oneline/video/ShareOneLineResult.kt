package app.oneline.video

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.OneLineResultFragment
import com.facebook.internal.i0_2
import databinding.OneLineResultBinding
import app.fragment.ext.logFragmentEvent
import app.fragment.ext.shareFile

/**
 * Logs the share tap, then shares either the recorded file or a file
 * made from the result view.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class ShareOneLineResult(private val fragment: OneLineResultFragment) {

    /**
     * A non-empty inputMode decides both the logged label and the branch below, and is passed to
     * shareFile as the file path.
     */
    operator fun invoke() {
        val inputModeStr = if (fragment.inputMode.isEmpty()) "play" else "playrec"
        val level = fragment.levelArgs.level

        fragment.logFragmentEvent(
            "click_share_1line",
            mapOf(
                "input" to inputModeStr,
                "challenge_no" to fragment.getString(R.string.level_fmt, level),
            ),
        )

        if (fragment.inputMode.isNotEmpty()) {
            fragment.shareFile(fragment.inputMode, false)
        } else {
            val wrapper = (fragment.binding as OneLineResultBinding).resultWrapper
            // When no file comes back, nothing is shared and nothing is reported; the click event
            // above is still logged.
            i0_2.f(wrapper)?.absolutePath?.let { path ->
                fragment.shareFile(path, true)
            }
        }
    }
}
