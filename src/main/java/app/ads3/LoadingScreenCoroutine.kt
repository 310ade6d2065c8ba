/*
 * Optionally shows a loading screen for a fixed wait, then shows a fullscreen ad. When showLoading
 * is set and duration is positive, it launches LoadingActivity with request code 1001 and suspends
 * for duration milliseconds. It then hands the ad a callback built from the manager and the
 * dismissal settings.
 */
package app.ads3

import android.app.Activity
import android.content.Intent
import android.util.Log
import app.ads.callback.FullscreenAd
import com.screen.LoadingActivity
import kotlinx.coroutines.delay

suspend fun loadingScreenCoroutine(
    showLoading: Boolean,
    duration: Long,
    activity: Activity,
    callback: FullscreenAd,
    manager: InterstitialAdManager,
    skipOnFailure: Boolean,
    onDismissed: Runnable,
    dataTag: String,
    lockOrientation: Boolean,
    locationTag: String
) {

            if (showLoading) {
                val loadingDelayMs = duration
                if (loadingDelayMs > 0) {
                    // The shared flag keeps a second loading activity from starting while one is
                    // up; the wait below still happens either way.
                    if (!LoadingScreenState.isShowing) {
                        LoadingScreenState.isShowing = true
                        activity.startActivityForResult(
                            Intent(activity, LoadingActivity::class.java),
                            1001
                        )
                    }
                    delay(loadingDelayMs)
                    Log.d("TAG::", "loading screen: ")

                }
            }


            val fullscreenCallback = FullscreenAdCallback(
                manager,
                activity,
                skipOnFailure,
                onDismissed,
                dataTag,
                lockOrientation,
                locationTag
            )

            callback.show(activity, fullscreenCallback)

}
