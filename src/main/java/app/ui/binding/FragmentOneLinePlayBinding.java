/*
 * Holds the views of the one-line drawing play screen as public final fields, so a fragment can
 * reach each view without its own lookups. Nothing here finds views. A caller looks up all twenty
 * and passes them to the constructor in one call, and getRoot returns the outer FrameLayout that
 * the fragment shows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnelia.color.cameraview.CameraView;
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_oneline_play.xml, built by OneLinePlayFragment.createBinding: the board,
 * the camera, the start/back/cancel/speaker/flip controls, the time radio group, the countdown and
 * the result overlay.
 */
public final class FragmentOneLinePlayBinding implements ViewBinding {
    /**
     * The outer FrameLayout, also returned by getRoot; resultForeground and resultView share its
     * type.
     */
    public final FrameLayout root;
    public final LinearLayout banner;
    public final ImageView btnBack;
    public final ImageView btnCancel;
    public final ImageView btnFlip;
    public final ImageView btnSpeaker;
    public final TextView btnStart;
    public final CameraView cameraView;
    public final DrawOneLineView drawOneLine;
    public final LottieAnimationView fireworkAnim;
    public final NativeAdView nativeAd;
    public final ConstraintLayout overlayView;
    public final ImageView pointer;
    public final RadioGroup rdoGroup;
    public final FrameLayout resultForeground;
    public final FrameLayout resultView;
    public final ConstraintLayout screenView;
    public final TextView tvCountdown;
    public final TextView tvLevelLabel;
    public final TextView tvResult;

    /**
     * Stores each argument as given and checks nothing, so a null passed in stays null in its
     * field. The four ImageView controls and pointer share one type, as do the TextViews btnStart,
     * tvCountdown, tvLevelLabel and tvResult, so a call that swaps two of them compiles and binds
     * the wrong view.
     */
    public FragmentOneLinePlayBinding(FrameLayout root, LinearLayout banner, ImageView btnBack, ImageView btnCancel, ImageView btnFlip, ImageView btnSpeaker, TextView btnStart, CameraView cameraView, DrawOneLineView drawOneLine, LottieAnimationView fireworkAnim, NativeAdView nativeAd, ConstraintLayout overlayView, ImageView pointer, RadioGroup rdoGroup, FrameLayout resultForeground, FrameLayout resultView, ConstraintLayout screenView, TextView tvCountdown, TextView tvLevelLabel, TextView tvResult) {
        this.root = root;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnFlip = btnFlip;
        this.btnSpeaker = btnSpeaker;
        this.btnStart = btnStart;
        this.cameraView = cameraView;
        this.drawOneLine = drawOneLine;
        this.fireworkAnim = fireworkAnim;
        this.nativeAd = nativeAd;
        this.overlayView = overlayView;
        this.pointer = pointer;
        this.rdoGroup = rdoGroup;
        this.resultForeground = resultForeground;
        this.resultView = resultView;
        this.screenView = screenView;
        this.tvCountdown = tvCountdown;
        this.tvLevelLabel = tvLevelLabel;
        this.tvResult = tvResult;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without a
     * cast.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
