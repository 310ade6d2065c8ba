/*
 * Applies the mute flag to both the speaker button icon and the audio. Muting pauses the sound
 * player, while unmuting calls the fragment's playAmbientMusic instead of calling anything on
 * soundPlayer.
 */
package app.game.reset

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.btnSpeaker

class MuteToggleUpdater(
    private val fragment: ChallengePlayFragment,
) {
    private val binding get() = fragment.binding

    operator fun invoke(muted: Boolean) {
        binding.btnSpeaker.setImageResource(
            if (muted) R.drawable.ic_mute else R.drawable.ic_speaker
        )

        if (muted) fragment.soundPlayer.pause()
        else fragment.playAmbientMusic()
    }
}
