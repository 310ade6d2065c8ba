package app.audio

import android.media.MediaPlayer

/** A record screen's music player error: hands it to the screen (which shows load_audio_failed). */
class ErrorListener(private val onError: () -> Unit) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        onError()
        return true
    }
}
