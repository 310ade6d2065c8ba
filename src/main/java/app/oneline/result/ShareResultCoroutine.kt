/*
 * Logs a share click with the input location and formatted level label, then shares either the
 * file named by inputMode or a captured image of the result view.
 */
package app.oneline.result

import app.fragment.ext.logFragmentEvent
import app.fragment.ext.shareFile
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment
import com.facebook.internal.i0_2

fun shareResult(fragment: OneLineResultV2Fragment) {
    // An empty inputMode is logged as play; any other value is logged as playrec.
    val location = if (fragment.inputMode.isEmpty()) "play" else "playrec"
    val challenge = fragment.getString(R.string.level_fmt, fragment.levelArgs.level)
    fragment.logFragmentEvent(
        "click_share_1line",
        mapOf(
            "input" to location,
            "challenge_no" to challenge
        )
    )

    if (fragment.inputMode.isNotEmpty()) {
        fragment.shareFile(fragment.inputMode, false)
    } else {
        val binding = fragment.binding
        // Capture the result view into a file and share that
        val file = i0_2.f(binding.resultWrapper)
        // If the capture gives no file, nothing is shared.
        file?.absolutePath?.let {
            fragment.shareFile(it, true)
        }
    }
}
