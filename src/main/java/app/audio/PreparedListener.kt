package app.audio

import android.media.MediaPlayer
import app.sound.SoundPlayer

/** A record screen's music is ready: marks the player prepared, then lets the screen start it. */
class PreparedListener(private val player: SoundPlayer, private val onPrepared: () -> Unit) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        player.isPrepared = true
        onPrepared()
    }
}
