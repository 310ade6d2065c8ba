/*
 * Holds the views of the one-line result screen as read-only properties set once by the primary
 * constructor. The root stays private and is reached only through getRoot, while every other view
 * is public. Callers must pass the views in the declared order, since several share a type.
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

/** Binding of fragment_one_line_result_v2 (the views OneLineResultV2Fragment passes, in its order; counter = tv_streak_count). */
class FragmentOneLineResultV2Binding(
    private val rootView: ConstraintLayout,
    val btnAll: LinearLayout,
    val btnBack: ImageView,
    val btnNext: LinearLayout,
    val btnPlay: ImageView,
    val btnShare: ImageView,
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
    val counter: TextView,
) : ViewBinding {
    /**
     * Returns the private root as a ConstraintLayout, narrowing ViewBinding's View type.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
