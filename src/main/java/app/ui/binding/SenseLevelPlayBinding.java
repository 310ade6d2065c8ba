/*
 * Holds the views of the colour-sense play screen in public final fields set by one constructor
 * call. No lookups happen here. The caller finds the twenty-four views and passes them in
 * parameter order, and getRoot returns the outer FrameLayout as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evnelia.color.cameraview.CameraView;
import com.evnelia.color.challenge.presentation.custom_view.SenseChallengeView;
import com.veltelix.ads.NativeAdView;

/**
 * Views of fragment_sense_level_play, in the order SenseLevelPlayFragment.createBinding passes them:
 * topView/bottomView are the playground guidelines, successAnimation the firework, tvLevel the level
 * label and resultText tv_result.
 */
public final class SenseLevelPlayBinding implements ViewBinding {
    /**
     * Outer FrameLayout; resultForeground and resultView are FrameLayouts too.
     */
    public final FrameLayout root;
    public final LinearLayout banner;
    public final ImageView btnBack;
    public final ImageView btnCancel;
    public final ImageView btnFlip;
    public final ImageView btnSpeaker;
    public final TextView btnStart;
    public final CameraView cameraView;
    /**
     * The challenge board, typed as SenseChallengeView so its own methods are callable without a
     * cast.
     */
    public final SenseChallengeView challengeView;
    public final LottieAnimationView successAnimation;
    public final NativeAdView nativeAd;
    public final ConstraintLayout overlayView;
    /**
     * Guidelines are zero-size ConstraintLayout helpers that only position other views. bottomView
     * comes before topView in both the field list and the constructor.
     */
    public final Guideline bottomView;
    public final Guideline topView;
    public final ImageView pointer;
    public final RadioGroup rdoGroup;
    public final FrameLayout resultForeground;
    public final FrameLayout resultView;
    public final ConstraintLayout screenView;
    public final TextView tvChallengeCount;
    public final TextView tvChallengeTotal;
    public final TextView tvCountdown;
    public final TextView tvLevel;
    public final TextView resultText;

    /**
     * Assigns each argument with no checks. bottomView and topView are both Guidelines, six
     * TextViews share a type, and so do five ImageViews. A call that swaps two of them compiles
     * and binds the wrong view.
     */
    public SenseLevelPlayBinding(FrameLayout root, LinearLayout banner, ImageView btnBack, ImageView btnCancel, ImageView btnFlip, ImageView btnSpeaker, TextView btnStart, CameraView cameraView, SenseChallengeView challengeView, LottieAnimationView successAnimation, NativeAdView nativeAd, ConstraintLayout overlayView, Guideline bottomView, Guideline topView, ImageView pointer, RadioGroup rdoGroup, FrameLayout resultForeground, FrameLayout resultView, ConstraintLayout screenView, TextView tvChallengeCount, TextView tvChallengeTotal, TextView tvCountdown, TextView tvLevel, TextView resultText) {
        this.root = root;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnFlip = btnFlip;
        this.btnSpeaker = btnSpeaker;
        this.btnStart = btnStart;
        this.cameraView = cameraView;
        this.challengeView = challengeView;
        this.successAnimation = successAnimation;
        this.nativeAd = nativeAd;
        this.overlayView = overlayView;
        this.bottomView = bottomView;
        this.topView = topView;
        this.pointer = pointer;
        this.rdoGroup = rdoGroup;
        this.resultForeground = resultForeground;
        this.resultView = resultView;
        this.screenView = screenView;
        this.tvChallengeCount = tvChallengeCount;
        this.tvChallengeTotal = tvChallengeTotal;
        this.tvCountdown = tvCountdown;
        this.tvLevel = tvLevel;
        this.resultText = resultText;
    }

    /**
     * Returns root as View, not FrameLayout, so code that needs FrameLayout methods uses the root
     * field directly.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
