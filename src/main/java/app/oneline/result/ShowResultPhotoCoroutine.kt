/*
 * Loads the result photo for a level and sets the play, share and foreground views according to
 * inputMode, doing nothing at all for level id 0.
 */
package app.oneline.result

import app.work.ImageLoader
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_result.v2.OneLineResultV2Fragment
import com.facebook.internal.i0_2

suspend fun showResultPhoto(
    level: OneLineLevel,
    fragment: OneLineResultV2Fragment
) {
    if (level.id == 0) return

    val binding = fragment.binding
    // Empty inputMode loads the level's photoPath; otherwise inputMode itself is loaded as the
    // image path.
    if (fragment.inputMode.isEmpty()) {
        ImageLoader.load(fragment.levelArgs.photoPath, binding.photoResult)
        i0_2.D(binding.btnPlay)
        i0_2.D(binding.btnShare)
        i0_2.D(binding.foreground)
    } else {
        ImageLoader.load(fragment.inputMode, binding.photoResult)
        i0_2.m0(binding.btnPlay)
        i0_2.m0(binding.btnShare)
        i0_2.m0(binding.foreground)
    }
}
