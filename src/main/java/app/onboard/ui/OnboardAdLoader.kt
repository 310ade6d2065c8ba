/*
 * Runs when onboarding reaches a page index. It reads the page list from the host's view model and
 * creates the shared AdManager on first use. It then either attaches an already loaded
 * "native_full_ob" ad to the host's native ad view, or starts loading one with a SplashLoadTask
 * callback built around the host.
 */
package app.onboard.ui

import android.view.View
import app.ads3.AdManager
import splash.SplashLoadTask
import app.ui.binding.NativeFullBinding as FragmentNativeFullBinding
import com.evnelia.color.challenge.domain.model.OnboardFeature
import com.facebook.internal.i0_2

// Shows the native ad for the onboarding page at the given index when that page is an advertisement.
class OnboardAdLoader(private val host: NativeFullFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(index: Int) {
        // get(index) throws if the index is outside the page list. Pages of any other feature do
        // nothing.
        if (host.viewModel.status.value.get(index).feature == OnboardFeature.ADVERTISEMENT) {
            val ctx = host.requireActivity()
            // The manager is created from the activity on first need and reused afterwards.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(ctx)
            }
            val manager = AdManager.instance!!
            val isLoaded = manager.isPlacementLoaded("native_full_ob")
            // Loaded branch: the native view is configured, then passed to i0_2.m0, and the
            // loading layout is passed to i0_2.D.
            if (isLoaded) {
                val ctx2 = host.requireActivity()
                val nativeView = (host.binding!! as FragmentNativeFullBinding).nativeAdView
                manager.setupNativeConfig(ctx2, nativeView, "native_full_ob")
                var rootView: View = (host.binding!! as FragmentNativeFullBinding).nativeAdView
                i0_2.m0(rootView)
                rootView = (host.binding!! as FragmentNativeFullBinding).layoutLoading.root
                i0_2.D(rootView)
            } else {
                val rootView = (host.binding!! as FragmentNativeFullBinding).layoutLoading.root
                i0_2.m0(rootView)
                val ctx1 = host.requireActivity()
                val callback = SplashLoadTask(
                    host,
                    manager,
                    "native_full_ob",
                    4,
                )
                // The request uses the same placement name as the loaded check, so a later call
                // for this page can find it.
                manager.nativeAdLoader.loadNativeAd(ctx1, "native_full_ob", callback)
            }
        }
    }
}
