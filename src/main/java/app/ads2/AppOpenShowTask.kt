package app.ads2

import android.app.Activity

/**
 * The step AppOpenAdManager posts 100 ms after attaching its full-screen callback: shows the held
 * app-open ad over the activity when both are there. (In the tree this step also sits as kind 2 of
 * the merged com.applovin.exoplayer2.m.q_2, which does not build; the caller keeps its
 * `q_2(2, manager, activity)` spelling through an import alias.)
 */
class AppOpenShowTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val manager: AppOpenAdManager, private val activity: Activity?) : Runnable {
    override fun run() {
        val appOpenAd = manager.appOpenAd
        if (appOpenAd != null && activity != null) {
            appOpenAd.show(activity)
        }
    }
}
