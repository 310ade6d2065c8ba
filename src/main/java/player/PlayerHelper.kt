package player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The filter screens' media3 player (preview pages as PlaybackPresenter, the result screen through
 * Koin): creates the ExoPlayer, loads a video URL or file path, plays, pauses and toggles it, and
 * reports readiness and the play/pause state to the screen.
 */
class PlayerHelper : KoinComponent {
    private val context: Context by inject()

    var player: ExoPlayer? = null

    /** Called once the loaded video is ready to play. */
    var onPlayerReady: () -> Unit = {}

    /** Called with (playing, position, paused by the user) whenever playing starts or stops. */
    var onProgress: (Boolean, Long, Boolean) -> Unit = { _, _, _ -> }

    var progressHandler: (Boolean, Long, Boolean) -> Unit
        get() = onProgress
        set(value) {
            onProgress = value
        }

    private var loadedUrl: String? = null

    fun createPlayer(shouldLoop: Boolean): ExoPlayer {
        val exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.repeatMode = if (shouldLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) onPlayerReady()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onProgress(isPlaying, exoPlayer.currentPosition, !exoPlayer.playWhenReady)
            }
        })
        player = exoPlayer
        loadedUrl = null
        return exoPlayer
    }

    fun load(url: String) {
        val exoPlayer = player ?: return
        loadedUrl = url
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
    }

    fun prepare(url: String) = load(url)

    /** Plays url, loading it first unless it is the one already loaded. */
    fun play(url: String) {
        val exoPlayer = player ?: return
        if (url.isEmpty()) return
        if (loadedUrl != url) load(url)
        exoPlayer.playWhenReady = true
    }

    fun start(url: String) = play(url)

    fun togglePlay() {
        val exoPlayer = player ?: return
        exoPlayer.playWhenReady = !exoPlayer.playWhenReady
    }

    fun handleRootClick() = togglePlay()
}
