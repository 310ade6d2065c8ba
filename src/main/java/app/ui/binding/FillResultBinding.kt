/*
 * Holds the result screen's views as fields, each passed in ready-made to the constructor. No
 * lookup by id happens here, so the caller decides which view fills which slot. Several parameters
 * share a type, for example five ImageViews and three LinearLayouts, so a swapped argument still
 * compiles but binds the wrong view.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.ads.NativeAdView

/** Binding of fragment_fill_challenge_result_v3 (the views FillChallengeResultV3Fragment passes, in its order). */
class FillResultBinding(
    private val rootView: ConstraintLayout,
    val btnAll: LinearLayout,
    val btnBack: ImageView,
    val btnNext: LinearLayout,
    val btnPlay: ImageView,
    val btnShare: ImageView,
    val content: ConstraintLayout,
    val foreground: View,
    val iconResult: LottieAnimationView,
    val ivLight: ImageView,
    val ivNextIcon: ImageView,
    val loadingView: FrameLayout,
    val nativeAd: NativeAdView,
    val photoResult: ShapeableImageView,
    val resultWrapper: FrameLayout,
    val streakView: LinearLayout,
    val tvNext: TextView,
    val tvResult: StrokedTextView,
    val tvStreakCount: TextView,
) : ViewBinding {
    /**
     * The return type is narrowed to ConstraintLayout, so callers get the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
