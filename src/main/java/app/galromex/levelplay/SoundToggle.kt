/*
 * Switches the speaker button icon to match the muted flag. It then either stops the sound player
 * or restarts the fragment's ambient music.
 */
package app.galromex.levelplay

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

/** Toggles sound on/off and updates UI icon. */
class SoundToggle(private val fragment: SenseLevelPlayFragment) {
    operator fun invoke(muted: Boolean) = fragment.binding.run {
        btnSpeaker.setImageResource(
            if (muted) R.drawable.ic_mute else R.drawable.ic_speaker
        )
        if (muted) fragment.soundPlayer.stop()
        else fragment.playAmbientMusic()
    }
}
