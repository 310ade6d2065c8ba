package app.ads3

import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.FullscreenNativeActivity

/**
 * The step FullscreenNativeActivity runs once its placement's native ad is loaded: binds the ad
 * into the screen's ad view. (In the tree this is also kind 20 of the merged
 * app/dispatch/SwitchRunnable, which does not build; the caller keeps its
 * `SwitchRunnable(adManager, this, placementKey, 20)` spelling through an import alias.)
 */
class FullscreenNativeBindTask(
    private val adManager: AdManager,
    private val activity: FullscreenNativeActivity,
    private val placementKey: String?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        val binding = activity.binding!!
        adManager.setupNativeConfig(activity, binding.nativeAd as NativeAdView, placementKey ?: "")
    }
}
