/*
 * Holds direct references to the views of the one-line result screen, plus the root they sit
 * under. The constructor takes them ready-made; this class never looks anything up, so whoever
 * builds it must pass views already found in the inflated layout. getRoot then hands the root to
 * code that only knows the ViewBinding interface.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_oneline_result.xml (the one-line result, v1), in the order
 * OneLineResultFragment looks the views up.
 */
public final class FragmentOnelineResultBinding implements ViewBinding {
    /**
     * The layout's top ConstraintLayout; getRoot returns this same instance.
     */
    public final ConstraintLayout root;
    public final ImageView background;
    public final LinearLayout banner;
    public final ImageView btnBack;
    /**
     * Unlike the other btn fields, this one is a TextView rather than an ImageView.
     */
    public final TextView btnNext;
    public final ImageView btnPlay;
    public final ImageView btnRedo;
    public final ImageView btnSave;
    public final ImageView btnShare;
    /**
     * Plain View type, so no widget-specific calls are available through this field.
     */
    public final View foreground;
    public final LottieAnimationView iconResult;
    public final FrameLayout loadingView;
    public final NativeAdView nativeAd;
    public final ShapeableImageView photoResult;
    public final FrameLayout resultWrapper;
    public final LinearLayout streakView;
    public final TextView tvResult;
    public final TextView tvStreakCount;

    /**
     * Stores each argument as given, with no null checks or casts, so a wrong or missing view only
     * surfaces when a caller uses that field.
     */
    public FragmentOnelineResultBinding(ConstraintLayout root, ImageView background, LinearLayout banner, ImageView btnBack, TextView btnNext, ImageView btnPlay, ImageView btnRedo, ImageView btnSave, ImageView btnShare, View foreground, LottieAnimationView iconResult, FrameLayout loadingView, NativeAdView nativeAd, ShapeableImageView photoResult, FrameLayout resultWrapper, LinearLayout streakView, TextView tvResult, TextView tvStreakCount) {
        this.root = root;
        this.background = background;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.foreground = foreground;
        this.iconResult = iconResult;
        this.loadingView = loadingView;
        this.nativeAd = nativeAd;
        this.photoResult = photoResult;
        this.resultWrapper = resultWrapper;
        this.streakView = streakView;
        this.tvResult = tvResult;
        this.tvStreakCount = tvStreakCount;
    }

    /**
     * Returns the stored field, so repeated calls give the same instance.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
