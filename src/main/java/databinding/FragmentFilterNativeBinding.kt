package databinding

import adsbinding.NativeShimmerBinding
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView

/** Binding of fragment_filter_native.xml, the preview's native-ad page (FilterNativeAdFragment builds it). */
class FragmentFilterNativeBinding(
    private val rootLayout: FrameLayout,
    val nativeAdView: NativeAdView,
    val shimmerView: NativeShimmerBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootLayout
}
