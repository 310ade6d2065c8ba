/*
 * Holds the eight views of one video preview page in one object, so page code reaches the player,
 * play/pause button, progress indicator, loading overlay and text fields through typed properties.
 */
package app.filter.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/** Binding of fragment_filter_video.xml, one preview page (FilterVideoFragment builds it). */
class FragmentFilterVideoBinding(
    val rootLayout: ConstraintLayout,
    val playPauseButton: PlayPauseButton,
    val loadingForeground: View,
    val playerView: PlayerView,
    val progressBar: CircularProgressIndicator,
    val caption: TextView,
    val heart: TextView,
    val username: TextView,
) : ViewBinding {
    /**
     * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
     * root's layout type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootLayout
}
