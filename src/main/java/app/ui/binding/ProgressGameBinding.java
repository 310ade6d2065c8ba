/*
 * Bundles a brush palette of sixteen BrushView fields, a camera view, guidelines, dividers, icons,
 * ad views and an overlay with two Lottie animations, a progress indicator, a scrim, a toolbar
 * binding and three text views. The constructor fills every final field once, and getRoot returns
 * the ConstraintLayout root. Its overlay, progress, scrim and text fields share names and types
 * with LoadingGameBinding, but the two classes have no common supertype beyond ViewBinding. Code
 * handling both must address each class separately.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;
import com.evnelia.color.cameraview.CameraView;
import com.evnelia.color.challenge.presentation.custom_view.BrushView;
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import common.ToolbarBinding;

public final class ProgressGameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    /**
     * The sixteen brushes occupy one unbroken run of same-typed parameters. A swapped pair still
     * compiles but binds the wrong brush to the wrong field, so keep the argument order matched to
     * the numbering.
     */
    public final BrushView brushOne;
    public final BrushView brushTwo;
    public final BrushView brushThree;
    public final BrushView brushFour;
    public final BrushView brushFive;
    public final BrushView brushSix;
    public final BrushView brushSeven;
    public final BrushView brushEight;
    public final BrushView brushNine;
    public final BrushView brushTen;
    public final BrushView brushEleven;
    public final BrushView brushTwelve;
    public final BrushView brushThirteen;
    public final BrushView brushFourteen;
    public final BrushView brushFifteen;
    public final BrushView brushSixteen;
    public final ImageView imageOne;
    public final FrameLayout frameContainer;
    public final CameraView cameraView;
    public final LottieAnimationView loadingAnimation;
    /**
     * The guidelines form one same-typed group and the dividers another. The dividers are declared
     * as View, so any view subclass fits, and misordering within either group is not caught by the
     * compiler.
     */
    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final Guideline guideTop;
    public final Guideline guideBottom;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    /**
     * iconOne and iconTwo are both ImageView and adjacent, so their order in the call alone
     * decides which icon is which.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final FrameLayout adContainer;
    public final NativeAdView nativeAd;
    public final ConstraintLayout overlayLayout;
    /**
     * successAnimation has the same type as loadingAnimation, which appears earlier in the
     * constructor. Only their parameter positions keep the two animations apart.
     */
    public final LottieAnimationView successAnimation;
    public final CircularProgressIndicator progressBar;
    public final View scrim;
    public final ToolbarBinding contentBinding;
    /**
     * titleText and subtitleText are both TextView and are separated only by strokedText, so
     * exchanging those two arguments compiles without complaint.
     */
    public final TextView titleText;
    public final StrokedTextView strokedText;
    public final TextView subtitleText;

    /**
     * Every parameter maps to exactly one field with no validation or copying. Adding or removing
     * a view means changing the field list, the parameter list and the assignments together.
     */
    public ProgressGameBinding(ConstraintLayout root, LinearLayout listContainer, BrushView brushOne, BrushView brushTwo, BrushView brushThree, BrushView brushFour, BrushView brushFive, BrushView brushSix, BrushView brushSeven, BrushView brushEight, BrushView brushNine, BrushView brushTen, BrushView brushEleven, BrushView brushTwelve, BrushView brushThirteen, BrushView brushFourteen, BrushView brushFifteen, BrushView brushSixteen, ImageView imageOne, FrameLayout frameContainer, CameraView cameraView, LottieAnimationView loadingAnimation, Guideline guideStart, Guideline guideEnd, Guideline guideTop, Guideline guideBottom, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, ImageView iconOne, ImageView iconTwo, FrameLayout adContainer, NativeAdView nativeAd, ConstraintLayout overlayLayout, LottieAnimationView successAnimation, CircularProgressIndicator progressBar, View scrim, ToolbarBinding contentBinding, TextView titleText, StrokedTextView strokedText, TextView subtitleText) {
        this.root = root;
        this.listContainer = listContainer;
        this.brushOne = brushOne;
        this.brushTwo = brushTwo;
        this.brushThree = brushThree;
        this.brushFour = brushFour;
        this.brushFive = brushFive;
        this.brushSix = brushSix;
        this.brushSeven = brushSeven;
        this.brushEight = brushEight;
        this.brushNine = brushNine;
        this.brushTen = brushTen;
        this.brushEleven = brushEleven;
        this.brushTwelve = brushTwelve;
        this.brushThirteen = brushThirteen;
        this.brushFourteen = brushFourteen;
        this.brushFifteen = brushFifteen;
        this.brushSixteen = brushSixteen;
        this.imageOne = imageOne;
        this.frameContainer = frameContainer;
        this.cameraView = cameraView;
        this.loadingAnimation = loadingAnimation;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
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
        // Returns the root as a View for the ViewBinding contract.
        return root;
    }
}
