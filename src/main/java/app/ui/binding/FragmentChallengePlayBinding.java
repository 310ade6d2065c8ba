/*
 * Bundles the views of a play screen: a palette, sixteen BrushView fields, four swatch images, a
 * camera view, a Lottie animation, guidelines, dividers, ad views, layouts, a radio group and
 * labels. One constructor fills every final field, and nothing reassigns them afterwards. getRoot
 * exposes the root to whoever attaches the screen.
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
import com.veltelix.ads.NativeAdView;
import com.evnelia.color.cameraview.CameraView;
import com.evnelia.color.challenge.presentation.custom_view.BrushView;

public final class FragmentChallengePlayBinding implements ViewBinding {
    /**
     * This is the only binding in the package whose root is a FrameLayout rather than a
     * ConstraintLayout. It also holds no ToolbarBinding field.
     */
    public final FrameLayout root;
    public final LinearLayout palette;
    /**
     * All sixteen brush fields share one type and fill a contiguous run of constructor parameters.
     * Swapping two of those arguments still compiles but quietly binds the wrong brush, so keep
     * the call order matched to the numbering.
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
    /**
     * The four swatches are all ImageView and adjacent in the constructor, so the same positional
     * care applies to them.
     */
    public final ImageView swatchOne;
    public final ImageView swatchTwo;
    public final ImageView swatchThree;
    public final ImageView swatchFour;
    public final TextView title;
    public final CameraView cameraView;
    public final LottieAnimationView animation;
    /**
     * The four guidelines share a type, and so do the four dividers that follow. The dividers are
     * declared as plain View, so any view subclass is accepted for them.
     */
    public final Guideline guideStart;
    public final Guideline guideEnd;
    public final Guideline guideTop;
    public final Guideline guideBottom;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final FrameLayout adContainer;
    public final NativeAdView nativeAd;
    /**
     * contentLayout and footerLayout are both ConstraintLayout and adjacent in the constructor.
     * The same holds for topFrame and bottomFrame, and for labelOne and labelTwo. Any of these
     * pairs can be exchanged by mistake without a compile error.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView imageHint;
    public final RadioGroup radioGroup;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final ConstraintLayout bottomLayout;
    public final TextView labelOne;
    public final TextView labelTwo;

    /**
     * Takes one argument per field and assigns each directly, with no null checks or copies.
     * Adding a view therefore means adding a field, a parameter and an assignment together.
     */
    public FragmentChallengePlayBinding(FrameLayout root, LinearLayout palette, BrushView brushOne, BrushView brushTwo, BrushView brushThree, BrushView brushFour, BrushView brushFive, BrushView brushSix, BrushView brushSeven, BrushView brushEight, BrushView brushNine, BrushView brushTen, BrushView brushEleven, BrushView brushTwelve, BrushView brushThirteen, BrushView brushFourteen, BrushView brushFifteen, BrushView brushSixteen, ImageView swatchOne, ImageView swatchTwo, ImageView swatchThree, ImageView swatchFour, TextView title, CameraView cameraView, LottieAnimationView animation, Guideline guideStart, Guideline guideEnd, Guideline guideTop, Guideline guideBottom, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, ImageView iconStart, ImageView iconEnd, FrameLayout adContainer, NativeAdView nativeAd, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView imageHint, RadioGroup radioGroup, FrameLayout topFrame, FrameLayout bottomFrame, ConstraintLayout bottomLayout, TextView labelOne, TextView labelTwo) {
        this.root = root;
        this.palette = palette;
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
        this.swatchOne = swatchOne;
        this.swatchTwo = swatchTwo;
        this.swatchThree = swatchThree;
        this.swatchFour = swatchFour;
        this.title = title;
        this.cameraView = cameraView;
        this.animation = animation;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.guideTop = guideTop;
        this.guideBottom = guideBottom;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.adContainer = adContainer;
        this.nativeAd = nativeAd;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.imageHint = imageHint;
        this.radioGroup = radioGroup;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.bottomLayout = bottomLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    public final View getRoot() {
        // Returns the FrameLayout root as a View. The ViewBinding contract treats this as the
        // outermost view of the layout.
        return root;
    }
}
