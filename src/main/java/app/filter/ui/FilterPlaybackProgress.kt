package app.filter.ui

import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton
import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment

/**
 * The filter screens' kinds of PlaybackProgressHandler (0: a preview page, 1: the result screen),
 * whose third kind needs the library's record-detail screen, not in the build yet; the screens keep
 * their `PlaybackProgressHandler(this, kind)` spelling through an import alias. Hands the player's
 * progress to the screen's play/pause button.
 */
class FilterPlaybackProgress(private val target: Any, private val kind: Int) : (Boolean, Long, Boolean) -> Unit {
    override fun invoke(loaded: Boolean, position: Long, exception: Boolean) {
        val button: PlayPauseButton = when (kind) {
            0 -> (target as FilterVideoFragment).binding.playPauseButton
            else -> (target as FilterResultFragment).binding.playPauseButton
        }
        // PlayPauseButton.progress(position, loaded, error) is its animateVisibility.
        button.animateVisibility(position, loaded, exception)
    }
}
