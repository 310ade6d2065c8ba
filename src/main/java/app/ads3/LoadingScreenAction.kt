/*
 * Shows a fullscreen ad with a ChainedAdCallback built from the splash loader, the skip flag, the
 * listener and the activity. When the loading screen is enabled, it first opens LoadingActivity
 * and suspends for loadingDelay milliseconds.
 */
package app.ads3

import app.ads.callback.FullscreenAd
import app.ads.callback.AdListener2 as FullscreenAdListener
import android.app.Activity
import android.content.Intent
import android.util.Log
import com.screen.LoadingActivity
import kotlinx.coroutines.delay

class LoadingScreenAction(
    private val showLoadingScreen: Boolean,
    private val loadingDelay: Long,
    private val activity: Activity,
    private val loader: FullscreenAd,
    private val splashLoader: InterstitialAdManager,
    private val allowSkip: Boolean,
    private val listener: FullscreenAdListener?
) {
    suspend fun run() {
        if (showLoadingScreen && loadingDelay > 0L) {
            // the loading screen is opened only once while the flag is unset
            if (!LoadingScreenState.isShowing) {
                LoadingScreenState.isShowing = true
                activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
            }
            // Each call waits the full delay, even when the screen was already open. A delay of
            // zero or less skips both the screen and the wait.
            delay(loadingDelay)
            Log.d("TAG::", "loading screen: ")
        }
        loader.show(activity, ChainedAdCallback(splashLoader, allowSkip, listener, activity))
    }
}
