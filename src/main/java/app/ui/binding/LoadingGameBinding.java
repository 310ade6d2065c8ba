/*
 * Gathers the views of a screen that combines a camera view, a DrawOneLineView, two Lottie
 * animations, a circular progress indicator, an overlay layout with a scrim, an ad view, a toolbar
 * binding and three text views. The constructor stores each view once in a final field, and
 * getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;
import com.evnelia.color.cameraview.CameraView;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import common.ToolbarBinding;

public final class LoadingGameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout actionRow;
    public final ImageView iconView;
    public final FrameLayout frameContainer;
    public final CameraView cameraView;
    /**
     * loadingAnimation and successAnimation are both LottieAnimationView. The constructor tells
     * them apart only by position, so exchanging those two arguments compiles but swaps which
     * animation each field controls.
     */
    public final LottieAnimationView loadingAnimation;
    public final NativeAdView nativeAd;
    public final DrawOneLineView drawView;
    public final ConstraintLayout overlayLayout;
    public final LottieAnimationView successAnimation;
    public final CircularProgressIndicator progressBar;
    /**
     * scrim is declared as plain View, so any view subclass can be bound to it.
     */
    public final View scrim;
    public final ToolbarBinding contentBinding;
    /**
     * titleText and subtitleText are both TextView, with strokedText between them in the
     * constructor. Exchanging the two TextView arguments would still compile, so keep them in
     * field order.
     */
    public final TextView titleText;
    public final StrokedTextView strokedText;
    public final TextView subtitleText;

    /**
     * No argument is checked, so any view the layout lacks must still be supplied by the caller as
     * some reference.
     */
    public LoadingGameBinding(ConstraintLayout root, LinearLayout actionRow, ImageView iconView, FrameLayout frameContainer, CameraView cameraView, LottieAnimationView loadingAnimation, NativeAdView nativeAd, DrawOneLineView drawView, ConstraintLayout overlayLayout, LottieAnimationView successAnimation, CircularProgressIndicator progressBar, View scrim, ToolbarBinding contentBinding, TextView titleText, StrokedTextView strokedText, TextView subtitleText) {
        this.root = root;
        this.actionRow = actionRow;
        this.iconView = iconView;
        this.frameContainer = frameContainer;
        this.cameraView = cameraView;
        this.loadingAnimation = loadingAnimation;
        this.nativeAd = nativeAd;
        this.drawView = drawView;
        this.overlayLayout = overlayLayout;
        this.successAnimation = successAnimation;
        this.progressBar = progressBar;
        this.scrim = scrim;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.strokedText = strokedText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
