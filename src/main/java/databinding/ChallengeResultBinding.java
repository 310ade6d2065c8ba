/*
 * Carries the fill result screen's seventeen views (buttons, result image, Lottie icon, native ad,
 * loading overlay) in final fields. It has no inflate or bind of its own: whoever constructs it
 * supplies every view already looked up, and getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_challenge_result.xml (the fill result v1); ChallengeResultFragment looks the
 * views up and builds it.
 */
public final class ChallengeResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final TextView btnAll;
    public final ImageView btnBack;
    public final ImageView btnList;
    public final ImageView btnPlay;
    public final ImageView btnRedo;
    public final ImageView btnSave;
    public final ImageView btnShare;
    /**
     * content is a ConstraintLayout nested inside root, separate from the root that getRoot
     * returns.
     */
    public final ConstraintLayout content;
    public final LottieAnimationView iconResult;
    public final FrameLayout loadingView;
    public final NativeAdView nativeAd;
    public final ShapeableImageView photoResult;
    /**
     * resultContainer and loadingView are both FrameLayout, so, like the image views, they can be
     * swapped without a compile error.
     */
    public final FrameLayout resultContainer;
    public final ImageView saveBadge;
    public final TextView tvResult;

    /**
     * Eight arguments are ImageView, six of them side by side from btnBack to btnShare. Passing
     * two of them in the wrong order still compiles and only shows up as swapped buttons at
     * runtime, so callers must keep this order.
     */
    public ChallengeResultBinding(ConstraintLayout root, ImageView background, TextView btnAll, ImageView btnBack,
            ImageView btnList, ImageView btnPlay, ImageView btnRedo, ImageView btnSave, ImageView btnShare,
            ConstraintLayout content, LottieAnimationView iconResult, FrameLayout loadingView, NativeAdView nativeAd,
            ShapeableImageView photoResult, FrameLayout resultContainer, ImageView saveBadge, TextView tvResult) {
        this.root = root;
        this.background = background;
        this.btnAll = btnAll;
        this.btnBack = btnBack;
        this.btnList = btnList;
        this.btnPlay = btnPlay;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.content = content;
        this.iconResult = iconResult;
        this.loadingView = loadingView;
        this.nativeAd = nativeAd;
        this.photoResult = photoResult;
        this.resultContainer = resultContainer;
        this.saveBadge = saveBadge;
        this.tvResult = tvResult;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
