/*
 * Collects a play/pause button, a title, a frame container, an ad view, a media3 PlayerView and a
 * toolbar binding, each stored once by the constructor. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;
import com.evnelia.color.challenge.presentation.custom_view.PlayPauseButton;

import common.ToolbarBinding;

public final class VideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayPauseButton playPauseButton;
    public final TextView titleText;
    public final FrameLayout frameContainer;
    public final NativeAdView nativeAd;
    /**
     * playerView is a PlayerView from the media3 UI library. A player must be attached to it
     * separately before it shows any video.
     */
    public final PlayerView playerView;
    public final ToolbarBinding contentBinding;

    /**
     * Each argument is assigned without null checks, in the same order as the fields are declared.
     */
    public VideoPlayerBinding(ConstraintLayout root, PlayPauseButton playPauseButton, TextView titleText, FrameLayout frameContainer, NativeAdView nativeAd, PlayerView playerView, ToolbarBinding contentBinding) {
        this.root = root;
        this.playPauseButton = playPauseButton;
        this.titleText = titleText;
        this.frameContainer = frameContainer;
        this.nativeAd = nativeAd;
        this.playerView = playerView;
        this.contentBinding = contentBinding;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
