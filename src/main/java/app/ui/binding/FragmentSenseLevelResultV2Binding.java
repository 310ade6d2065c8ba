/*
 * Holds the views of the colour-sense result screen as public final fields filled in one
 * constructor call. The caller does all lookups and must pass the views in parameter order.
 * getRoot then hands back the outer ConstraintLayout.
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
import com.evnelia.color.challenge.presentation.custom_view.SenseLevelPreview;
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.veltelix.ads.NativeAdView;

/**
 * Views of fragment_sense_level_result_v2 (colour-sense result v1 and v2), in the order the result
 * fragments' createBinding passes them.
 */
public final class FragmentSenseLevelResultV2Binding implements ViewBinding {
    /**
     * Outer layout returned by getRoot; content and resultContainer are ConstraintLayouts too.
     */
    public final ConstraintLayout root;
    public final LinearLayout btnAll;
    public final ImageView btnBack;
    public final LinearLayout btnNext;
    public final ImageView btnPlay;
    public final ImageView btnShare;
    public final ConstraintLayout content;
    public final View foreground;
    public final LottieAnimationView iconResult;
    public final ImageView ivLight;
    public final ImageView ivNextIcon;
    public final FrameLayout loadingView;
    public final NativeAdView nativeAd;
    public final ShapeableImageView photoResult;
    public final ConstraintLayout resultContainer;
    /**
     * Typed as SenseLevelPreview, so that view's own methods are reachable here without a cast.
     */
    public final SenseLevelPreview resultView;
    public final FrameLayout resultWrapper;
    public final LinearLayout streakView;
    public final TextView tvNext;
    public final StrokedTextView tvResult;
    public final TextView tvStreakCount;

    /**
     * Copies each argument into its field with no checks. Three ConstraintLayouts share a type, as
     * do five ImageViews (btnBack, btnPlay, btnShare, ivLight, ivNextIcon), three LinearLayouts
     * (btnAll, btnNext, streakView), two FrameLayouts and two TextViews. An argument out of order
     * in any of these groups still compiles and binds the wrong view.
     */
    public FragmentSenseLevelResultV2Binding(ConstraintLayout root, LinearLayout btnAll, ImageView btnBack, LinearLayout btnNext, ImageView btnPlay, ImageView btnShare, ConstraintLayout content, View foreground, LottieAnimationView iconResult, ImageView ivLight, ImageView ivNextIcon, FrameLayout loadingView, NativeAdView nativeAd, ShapeableImageView photoResult, ConstraintLayout resultContainer, SenseLevelPreview resultView, FrameLayout resultWrapper, LinearLayout streakView, TextView tvNext, StrokedTextView tvResult, TextView tvStreakCount) {
        this.root = root;
        this.btnAll = btnAll;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnShare = btnShare;
        this.content = content;
        this.foreground = foreground;
        this.iconResult = iconResult;
        this.ivLight = ivLight;
        this.ivNextIcon = ivNextIcon;
        this.loadingView = loadingView;
        this.nativeAd = nativeAd;
        this.photoResult = photoResult;
        this.resultContainer = resultContainer;
        this.resultView = resultView;
        this.resultWrapper = resultWrapper;
        this.streakView = streakView;
        this.tvNext = tvNext;
        this.tvResult = tvResult;
        this.tvStreakCount = tvStreakCount;
    }

    /**
     * Returns root typed as ConstraintLayout, a narrower return type than ViewBinding's View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
