/*
 * Acts on a video request from the result screen: RETRY calls retry, NEXT opens the play screen
 * for the following level, and other values do nothing.
 */
package app.oneline.result

import app.fragment.ext.navigateTo
import app.oneline.play.OneLinePlayFragmentArgs
import app.oneline.video.VideoRequest
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment

suspend fun resultAction(action: VideoRequest, fragment: OneLineResultV2Fragment) {
    when (action) {
        VideoRequest.RETRY -> fragment.retry()
        VideoRequest.NEXT -> {
            // Level 4 leads to level 5; the flag passed along is true when inputMode is non-empty.
            val nextLevel = fragment.levelArgs.level + 1
            fragment.navigateTo(
                R.id.oneLinePlayFragment,
                OneLinePlayFragmentArgs(nextLevel, fragment.inputMode.isNotEmpty()).toBundle()
            )
        }
        else -> {}
    }
}
