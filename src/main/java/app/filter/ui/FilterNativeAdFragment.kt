/*
 * Shows the native_fsn_list native ad, with a shimmer placeholder while the ad loads.
 * createBinding builds the view binding by hand. onWindowReady either binds an ad that is already
 * loaded or requests one and binds it in the load callback.
 */
package app.filter.ui

import android.widget.FrameLayout
import app.ads3.AdManager
import adsbinding.NativeShimmerBinding
import app.ui.base.BaseBindingFragment
import com.veltelix.ads.NativeAdView
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import databinding.FragmentFilterNativeBinding

class FilterNativeAdFragment : BaseBindingFragment<FragmentFilterNativeBinding>() {
    override fun createBinding(): FragmentFilterNativeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_filter_native, null, false)
        // id always holds the view being looked up, so the exception names the first missing one.
        var id = R.id.nativeAdView
        val nativeAdView = c_2.Z(R.id.nativeAdView, view) as NativeAdView?
        if (nativeAdView != null) {
            id = R.id.shimmerView
            val shimmerView = c_2.Z(R.id.shimmerView, view)
            if (shimmerView != null) {
                return FragmentFilterNativeBinding(view as FrameLayout, nativeAdView, NativeShimmerBinding.bind(shimmerView))
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onWindowReady() {
        val activity = requireActivity()
        // A shared AdManager is created on first use and reused afterwards.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance!!

        // Show the native ad if it is ready, otherwise keep the shimmer visible while it loads
        if (adManager.isPlacementLoaded("native_fsn_list")) {
            // Binds the loaded native_fsn_list placement into nativeAdView.
            adManager.setupNativeConfig(requireActivity(), binding.nativeAdView, "native_fsn_list")
            i0_2.m0(binding.nativeAdView)
            i0_2.D(binding.shimmerView.root)
        } else {
            i0_2.m0(binding.shimmerView.root)
            adManager.nativeLoader.loadNativeAd(requireActivity(), "native_fsn_list") {
                // The load may finish after the fragment is detached or its view is destroyed, and
                // in that case the binding work is skipped.
                if (!isAdded || view == null) return@loadNativeAd
                adManager.setupNativeConfig(requireActivity(), binding.nativeAdView, "native_fsn_list")
                i0_2.m0(binding.nativeAdView)
                i0_2.D(binding.shimmerView.root)
            }
        }
    }
}
