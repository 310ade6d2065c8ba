/*
 * Plays a filter's preview video with its caption, user and heart count, taken from the
 * ViralFilter in the "filter" argument. A lazily created presenter owns the player. onWindowReady
 * creates and configures the player and loads the video, onResume and onPause start and stop
 * playback, and onDestroyView releases it. Presenter callbacks hide the progress bar once the
 * player is ready and pass progress to the play/pause button through PlaybackProgressHandler.
 */
package app.filter.ui

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.ui.base.BaseBindingFragment
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.fragment.ext.logFragmentEvent as logEvent
import player.PlayerHelper as PlaybackPresenter

class FilterVideoFragment : BaseBindingFragment<FragmentFilterVideoBinding>() {
    /**
     * There is one presenter per fragment instance, and it outlives onDestroyView, which only
     * releases its player.
     */
    val presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlaybackPresenter() }

    override fun createBinding(): FragmentFilterVideoBinding {
        val view = layoutInflater.inflate(R.layout.fragment_filter_video, null, false)
        // id is set before each lookup so the exception names the first missing view; iv_heart
        // must exist but is not kept in the binding.
        var id = R.id.btn_play_pause
        val playPauseButton = c_2.Z(R.id.btn_play_pause, view) as PlayPauseButton?
        if (playPauseButton != null) {
            id = R.id.iv_heart
            if (c_2.Z(R.id.iv_heart, view) as ImageView? != null) {
                id = R.id.loading_foreground
                val loadingForeground = c_2.Z(R.id.loading_foreground, view)
                if (loadingForeground != null) {
                    id = R.id.player_view
                    val playerView = c_2.Z(R.id.player_view, view) as PlayerView?
                    if (playerView != null) {
                        id = R.id.progress_bar
                        val progressBar = c_2.Z(R.id.progress_bar, view) as CircularProgressIndicator?
                        if (progressBar != null) {
                            id = R.id.tv_caption
                            val caption = c_2.Z(R.id.tv_caption, view) as TextView?
                            if (caption != null) {
                                id = R.id.tv_heart
                                val heart = c_2.Z(R.id.tv_heart, view) as TextView?
                                if (heart != null) {
                                    id = R.id.tv_username
                                    val username = c_2.Z(R.id.tv_username, view) as TextView?
                                    if (username != null) {
                                        return FragmentFilterVideoBinding(
                                            view as ConstraintLayout, playPauseButton, loadingForeground,
                                            playerView, progressBar, caption, heart, username
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onWindowReady() {
        // Without a filter argument no player is created or loaded, though the presenter callbacks
        // below are still set.
        getFilterArgument()?.let {
            binding.caption.text = it.caption
            binding.username.text = it.userId
            binding.heart.text = getString(R.string.heart_count, it.heart)
            val player = presenter.createPlayer(false)
            binding.playerView.player = player
            binding.playerView.player?.let { videoPlayer ->
                videoPlayer.trackSelectionParameters?.let { parameters ->
                    // Limit the video resolution to 1024x768
                    videoPlayer.trackSelectionParameters =
                        parameters.buildUpon().setMaxVideoSize(1024, 768).build()
                }
            }
            // Tapping anywhere on the root view toggles playback.
            binding.root.setOnClickListener { presenter.togglePlay() }
            presenter.load(it.videoUrl())
            logEvent("osv_detailed_preview_video", mapOf("video_name" to it.name))
        }
        presenter.onPlayerReady = { binding.progressBar.hide() }
        // Kind 0 makes the handler cast its target to FilterVideoFragment and update this
        // fragment's play/pause button.
        presenter.onProgress = PlaybackProgressHandler(this, 0)
    }

    override fun onPause() {
        // Only playWhenReady is cleared, so the player is not released and stays in place for
        // onResume.
        presenter.player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        // Resumes playback of the argument's video URL, and an empty string is passed when there
        // is no argument.
        presenter.play(getFilterArgument()?.videoUrl() ?: "")
        super.onResume()
    }

    override fun onDestroyView() {
        val presenter = presenter
        // The player is released and the reference cleared, so callers that use player?. skip it
        // after the view is gone.
        presenter.player?.release()
        presenter.player = null
        super.onDestroyView()
    }

    private fun getFilterArgument(): ViralFilter? {
        return arguments?.run {
            // API 33 and above use the typed getParcelable overload, and older versions use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable("filter", ViralFilter::class.java)
            else getParcelable("filter")
        }
    }
}
