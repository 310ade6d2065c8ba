package app.ads3

import androidx.fragment.app.Fragment

/**
 * The step posted once the splash banner has loaded (or failed): marks the ad manager ready and,
 * when the splash ad was waiting for the banner, shows it, if the fragment is still attached and
 * visible. Kind 4 of the merged com.applovin.exoplayer2.m.q_2, which stays out of the build.
 */
class SplashAfterBannerTask(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
                target as Fragment
                argument as AdManager
                // Nothing happens unless the fragment is attached, visible and has an activity.
                // initialized is set only in that case, and the splash ad is shown only if shown
                // was already true.
                if (!target.isDetached && target.isVisible) {
                    val activity = target.activity
                    if (activity != null) {
                        argument.initialized = true
                        if (argument.shown) {
                            argument.showSplashAd(activity)
                        }
                    }
                }
    }
}
