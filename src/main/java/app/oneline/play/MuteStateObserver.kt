/*
 * Matches the speaker button icon and the audio to the mute state.
 */
package app.oneline.play

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment

class MuteStateObserver(private val fragment: OneLinePlayFragment) {

    fun emit(isMuted: Boolean) {
        fragment.binding.btnSpeaker.setImageResource(
            if (isMuted) R.drawable.ic_mute else R.drawable.ic_speaker,
        )
        // Muting pauses the fragment's audio player, and unmuting calls playAmbientMusic to start
        // the music again.
        if (isMuted) {
            fragment.audioPlayer.pause()
        } else {
            fragment.playAmbientMusic()
        }
    }
}
