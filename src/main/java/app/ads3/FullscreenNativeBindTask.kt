package app.ads3

import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.FullscreenNativeActivity

/**
 * The step FullscreenNativeActivity runs once its placement's native ad is loaded: binds the ad
 * into the screen's ad view. Kind 20 of the merged app/dispatch/SwitchRunnable, which stays out of
 * the build.
 */
class FullscreenNativeBindTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
                val adManager2 = first as AdManager
                val fullscreenNativeActivity = second as FullscreenNativeActivity
                val str = third as String?
                val binding = fullscreenNativeActivity.binding!!
                adManager2.setupNativeConfig(
                    fullscreenNativeActivity,
                    binding.nativeAd as NativeAdView,
                    str ?: ""
                )
    }
}
