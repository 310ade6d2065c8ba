package app.sound

import android.content.Context
import android.media.MediaPlayer

/**
 * Plays one of the game's sounds (res/raw) at a time through a MediaPlayer. The screens call it by
 * several names: setSource, setRes, load and prepare pick the sound; setLooping, loop and setPlayLoop
 * set looping. A sound that can't be opened leaves the player silent.
 */
class SoundPlayer(val context: Context) {
    var mediaPlayer: MediaPlayer? = null

    /** Set once a streamed track (the record screens' music) is prepared. */
    var isPrepared = false
    private var looping = false
    private var volume = 1f

    fun setSource(resId: Int) {
        release()
        mediaPlayer = MediaPlayer.create(context, resId)?.apply {
            isLooping = looping
            setVolume(volume, volume)
        }
    }

    fun setRes(resId: Int) = setSource(resId)

    fun load(resId: Int) = setSource(resId)

    fun prepare(resId: Int) = setSource(resId)

    fun play(resId: Int) {
        setSource(resId)
        mediaPlayer?.start()
    }

    fun play(loop: Boolean) {
        setLooping(loop)
        mediaPlayer?.start()
    }

    fun play(volume: Float) {
        setVolume(volume)
        mediaPlayer?.start()
    }

    fun setLooping(loop: Boolean) {
        looping = loop
        mediaPlayer?.isLooping = loop
    }

    fun loop(loop: Boolean) = setLooping(loop)

    fun setPlayLoop(loop: Boolean) = setLooping(loop)

    fun setVolume(volume: Float) {
        this.volume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    fun pause() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    fun stop() {
        mediaPlayer?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
