package app.ads3

import androidx.fragment.app.Fragment

/**
 * The step posted once the splash banner has loaded (or failed): marks the ad manager ready and,
 * when the splash ad was waiting for the banner, shows it, if the fragment is still attached and
 * visible. (In the tree this is also kind 4 of the merged com.applovin.exoplayer2.m.q_2, which
 * does not build.)
 */
class SplashAfterBannerTask(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: Fragment,
    private val adManager: AdManager
) : Runnable {
    override fun run() {
        if (!fragment.isDetached && fragment.isVisible) {
            val activity = fragment.activity
            if (activity != null) {
                adManager.initialized = true
                if (adManager.shown) {
                    adManager.showSplashAd(activity)
                }
            }
        }
    }
}
