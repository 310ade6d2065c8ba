/*
 * Shows one onboarding page: its title and a looping video read from the app's files directory,
 * played through the injected PlayerHolder. The page plays while the shared index equals its
 * feature's ordinal and pauses otherwise. onWindowReady loads the media, onStop pauses it, and
 * onResume resumes it only when paused is false. onDestroyView stops and releases the player and
 * clears it from the holder.
 */
package app.onboard.ui

import android.os.Build
import androidx.viewbinding.ViewBinding
import app.data.prefs.AppFileManager
import app.fragment.ext.collectOnViewLifecycle as collectFlowOnViewCreated
import app.player.PlayerHolder
import app.ui.base.BaseBindingFragment
import app.ui.binding.OnboardContentBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.OnboardSource
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.media3.common.MediaItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One onboarding page; each page injects its own PlayerHolder (a factory) and plays it only while
 * it is the current page.
 */
class OnboardContentFragment: BaseBindingFragment<OnboardContentBinding>() {

    /**
     * Starts as true; onResume resumes playback only when this is false.
     */
    private val paused = AtomicBoolean(true)

    /**
     * Despite its name, this is the onboarding screen's OnboardingViewModel, so every page observes
     * the same index.
     */
    private val cacheDirectory: OnboardingViewModel by lazy { requireParentFragment().getViewModel<OnboardingViewModel>() }

    private val appFileManager: AppFileManager by inject()

    private val playerHolder: PlayerHolder by inject()

    private fun getOnboardSource(): OnboardSource? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed getParcelable overload is used, and older versions use the
            // untyped one. Either way the result is null when there are no arguments or no entry
            // under ARG_ONBOARD.
            arguments?.getParcelable("ARG_ONBOARD", OnboardSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("ARG_ONBOARD")
        }
    }

    override fun createBinding(): OnboardContentBinding {
        return OnboardContentBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_onboard_content,
                null,
                false
            )
        )
    }

    override fun onViewReady() {
        collectFlowOnViewCreated(cacheDirectory.index) { index ->
            val onboard = getOnboardSource()

            // Example: a page whose feature has ordinal 1 plays only while the index is 1. A
            // missing source or feature keeps the page paused.
            if (onboard == null || onboard.feature == null || index != onboard.feature.ordinal) {
                playerHolder.player?.playWhenReady = false
            } else {
                playerHolder.player?.playWhenReady = true
            }
        }
    }

    override fun onWindowReady() {
        // Without a source, no title or media is set.
        val onboard = getOnboardSource() ?: return
        binding.tvTitle.text = getString(onboard.feature.title)
        val holder = getPlayerHolder()
        val filePath = appFileManager.getFilesDirPath() + "/" + onboard.localPath
        // Clearing the view's player first detaches any previous player before the holder's player
        // is attached.
        binding.onboardPreview.player = null
        binding.onboardPreview.player = holder.player
        (binding.onboardPreview.player as ExoPlayer?)?.repeatMode = 1
        val mediaItem = MediaItem.fromUri(filePath)
        // Any exception while setting or preparing the media is printed and swallowed, leaving the
        // page without playback.
        try {
            holder.player?.setMediaItem(mediaItem)
            holder.player?.playWhenReady = true
            holder.player?.volume = 0.6f
            holder.player?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        getPlayerHolder().player?.stop()
        getPlayerHolder().player?.stop()
        getPlayerHolder().player?.release()
        // Once the player is cleared, the later player?. calls in onResume, onStop and the index
        // collector have no effect.
        getPlayerHolder().player = null
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()
        if (!paused.get()) {
            getPlayerHolder().player?.playWhenReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses whenever the page stops, whatever the index.
        getPlayerHolder().player?.playWhenReady = false
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    @JvmName("currentPlayerHolder")
    private fun getPlayerHolder(): PlayerHolder {
        return playerHolder
    }
}
