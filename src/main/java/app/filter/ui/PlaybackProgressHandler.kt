/*
 * A (Boolean, Long, Boolean) callback whose kind picks the target's type: 0 is
 * FilterVideoFragment, 1 is FilterResultFragment and any other value is
 * ChallengeRecordDetailFragment.
 */
package app.filter.ui

import com.evnelia.color.challenge.presentation.filter.result.FilterResultFragment
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment

// Forwards playback progress to the play/pause button of the fragment selected by kind
class PlaybackProgressHandler(private val target: Any, private val kind: Int) : (Boolean, Long, Boolean) -> Unit {
    fun handleProgress(position: Long, loaded: Boolean, exception: Boolean) {
        // The target is cast without a check, so a target that does not match kind throws
        // ClassCastException.
        when (kind) {
            0 -> (target as FilterVideoFragment).binding.playPauseButton.progress(position, loaded, exception)
            1 -> (target as FilterResultFragment).binding.playPauseButton.progress(position, loaded, exception)
            else -> (target as ChallengeRecordDetailFragment).binding.playPauseButton.progress(position, loaded, exception)
        }
    }

    /**
     * invoke receives loaded first and position second, and handleProgress takes them in the other
     * order.
     */
    override fun invoke(loaded: Boolean, position: Long, exception: Boolean) {
        handleProgress(position, loaded, exception)
    }
}
