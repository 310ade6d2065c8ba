package app.filter.ui

import androidx.fragment.app.FragmentActivity
import app.ads.natives.CoroutineState
import app.ads3.AdLoadCallback
import app.ads3.AdManager

/**
 * The native-ad page loads its ad through the ad manager's native loader, under these names; the
 * page only needs to hear that the ad loaded.
 */
internal val AdManager.nativeLoader get() = nativeAdLoader

internal fun CoroutineState.loadNativeAd(activity: FragmentActivity, placementKey: String, onLoaded: () -> Unit) =
    loadNativeAd(activity, placementKey, object : AdLoadCallback {
        override fun onSuccess(obj: Any?) = onLoaded()

        override fun onFailure(exc: Exception?) = Unit
    })
