/*
 * Shows a loaded challenge record as either a video or a photo, and hides the view it does not
 * use. When remote config asks to remove the preview, videos play without controls through the
 * share helper's looping player. Otherwise they play with controls through the shared player
 * holder. Photos load through ImageLoader.
 */
package app.screen.complete

import androidx.media3.common.MediaItem
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import com.evnelia.color.challenge.presentation.library.challenge_record_detail.ChallengeRecordDetailFragment
import app.work.ImageLoader
import app.filter.ui.PlaybackProgressHandler
import app.fragment.ext.gone as hideView
import app.fragment.ext.visible as showView
import app.config.RemoteConfigReader

class RecordDetailRenderer(private val fragment: ChallengeRecordDetailFragment) {

    fun render(record: ChallengeRecord) {
        // An id of 0 means no record has been set yet, so no view is touched.
        if (record.id == 0) return
        val binding = fragment.binding

        if (record.type == ChallengeType.VIDEO) {
            if (RemoteConfigReader.shouldRemovePreview()) {
                binding.videoResult.useController = false
                val playerView = binding.videoResult
                val player = fragment.shareHelper.createPlayer(shouldLoop = true)
                playerView.player = player
                // In this mode, taps anywhere on the root are routed to the share helper.
                binding.root.setOnClickListener { fragment.shareHelper.handleRootClick() }
                fragment.shareHelper.load(record.path)
                // When the player reports ready, action 0 sets playWhenReady, which starts
                // playback.
                fragment.shareHelper.onPlayerReady = { RecordDetailAction(0, fragment)() }
                fragment.shareHelper.onProgress = PlaybackProgressHandler(fragment, 2)
            } else {
                binding.videoResult.useController = true
                val holder = fragment.videoPlayerHolder.value
                val path = record.path
                val playerView = binding.videoResult
                // The view is detached before it is bound to the holder's player, and seekTo(0)
                // rewinds that player before the new item is set.
                playerView.player = null
                playerView.player = holder.player
                playerView.player?.seekTo(0)
                val mediaItem = MediaItem.fromUri(path)
                try {
                    holder.player?.setMediaItem(mediaItem)
                    holder.player?.playWhenReady = true
                    holder.player?.volume = 0.6f
                    holder.player?.prepare()
                    // The listener is added only after prepare. If any step throws, it is skipped.
                    holder.player?.addListener(PlaybackListener(false, holder, mediaItem))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.videoResult.showView()
            binding.photoResult.hideView()
        } else {
            ImageLoader.loadImage(record.path, binding.photoResult)
            binding.videoResult.hideView()
            binding.photoResult.showView()
        }

        // Id -99 keeps the delete button hidden, which matches the guard in the delete action.
        if (record.id == -99) binding.btnDelete.hideView()
    }
}
