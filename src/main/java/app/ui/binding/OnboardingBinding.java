/*
 * Binds the onboarding screen. inflate creates the layout and, in the same method, finds seven
 * children by id in a fixed order before storing them in public fields. There is no separate bind
 * method, so this binding can only be made from a LayoutInflater. Any missing child ends the
 * lookup at once with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.coloringchallenge.draw.paint.quiz.lorvebex.R;
import com.veltelix.ads.NativeAdView;

/**
 * Binding of fragment_onboarding.xml: the page pager and its dot indicator, Skip, Next and Get
 * started, the hint animation and the native ad.
 */
public final class OnboardingBinding implements ViewBinding {
    /**
     * Outer layout; the pager, indicator, buttons, animation and ad are found beneath it by id.
     */
    public final ConstraintLayout root;
    public final ViewPager2 vpFeaturePreview;
    public final LinearLayout pagerIndicator;
    public final TextView btnSkip;
    public final TextView btnNext;
    public final TextView btnStarted;
    public final LottieAnimationView lottieAnim;
    public final NativeAdView nativeAd;

    /**
     * Stores each argument unchanged. btnSkip, btnNext and btnStarted are all TextViews, so
     * passing them in the wrong order still compiles.
     */
    public OnboardingBinding(ConstraintLayout root, ViewPager2 vpFeaturePreview, LinearLayout pagerIndicator, TextView btnSkip, TextView btnNext, TextView btnStarted, LottieAnimationView lottieAnim, NativeAdView nativeAd) {
        this.root = root;
        this.vpFeaturePreview = vpFeaturePreview;
        this.pagerIndicator = pagerIndicator;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
        this.btnStarted = btnStarted;
        this.lottieAnim = lottieAnim;
        this.nativeAd = nativeAd;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false makes inflate return the layout's own root, detached,
        // for the caller to attach.
        View view = inflater.inflate(R.layout.fragment_onboarding, null, false);
        // Each check sets missingId first, so when a lookup fails the throw below reports that
        // exact id and the later lookups are skipped.
        int missingId = R.id.vp_feature_preview;
        ViewPager2 vpFeaturePreview = ViewBindings.findChildViewById(view, missingId);
        if (vpFeaturePreview != null) {
            missingId = R.id.pager_indicator;
            LinearLayout pagerIndicator = ViewBindings.findChildViewById(view, missingId);
            if (pagerIndicator != null) {
                missingId = R.id.btn_skip;
                TextView btnSkip = ViewBindings.findChildViewById(view, missingId);
                if (btnSkip != null) {
                    missingId = R.id.btn_next;
                    TextView btnNext = ViewBindings.findChildViewById(view, missingId);
                    if (btnNext != null) {
                        missingId = R.id.btn_started;
                        TextView btnStarted = ViewBindings.findChildViewById(view, missingId);
                        if (btnStarted != null) {
                            missingId = R.id.lottie_anim;
                            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(view, missingId);
                            if (lottieAnim != null) {
                                missingId = R.id.native_ad;
                                NativeAdView nativeAd = ViewBindings.findChildViewById(view, missingId);
                                if (nativeAd != null) {
                                    // This cast requires the inflated root to be a
                                    // ConstraintLayout.
                                    return new OnboardingBinding((ConstraintLayout) view, vpFeaturePreview, pagerIndicator, btnSkip, btnNext, btnStarted, lottieAnim, nativeAd);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the layout lacked lottie_anim, the first five lookups pass, missingId is
        // R.id.lottie_anim, and native_ad is never searched.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
