package app.ads2

import android.app.Activity

/**
 * The step AppOpenAdManager posts 100 ms after attaching its full-screen callback: shows the held
 * app-open ad over the activity when both are there. Kind 2 of the merged
 * com.applovin.exoplayer2.m.q_2, which stays out of the build.
 */
class AppOpenShowTask(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
                target as AppOpenAdManager
                val activity = argument as Activity?
                val appOpenAd = target.appOpenAd
                // The ad is shown only when both the loaded ad and the activity are non-null;
                // otherwise the task does nothing.
                if (appOpenAd != null && activity != null) {
                    appOpenAd.show(activity)
                }
    }
}
