package nativeads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.AdUnit
import app.ads.admob.AdmobBannerFactory
import app.ads.callback.BannerListener
import app.ads3.AdNetwork
import app.ads3.NativeAdLoadCallback
import app.ads3.NativeAdLoader
import app.ads.network.AdNetworkRegistry

/**
 * The banner loader of the ads facade (AdManager reads it as BannerAdLoader; DependencyProvider
 * kind 1 builds it from the native loader and the banner cache): shows the placement's banner in a
 * container from the first enabled AdMob unit, and on a failed load tries the remaining units
 * (NativeAdLoadCallback drops the failed one and calls load again). With no unit left the
 * listener hears onAdFailed.
 */
class AdLoader(val nativeLoader: Any?, val bannerCache: NativeAdLoader) {

    fun load(activity: Activity, placement: String?, unitKey: String?, units: MutableList<AdUnit>, container: ViewGroup, listener: BannerListener?) {
        val unit = units.firstOrNull { it.enabled && AdNetworkRegistry.fromKey(it.network) == AdNetwork.ADMOB }
        if (unit == null) {
            listener?.onAdFailed()
            return
        }
        val position = if ((unit.position == "top" || unit.position == "bottom") && unit.positionEnabled) unit.position else null
        val callback = NativeAdLoadCallback(listener, units, unit, this, activity, placement, unitKey, container)
        val view: View? = AdmobBannerFactory(null, unit.unitId).createAdView(activity, callback, position)
        if (view == null) {
            callback.onRetry()
            return
        }
        container.removeAllViews()
        container.addView(view)
    }

    fun showBanner(activity: Activity, placement: String?, unitKey: String?, units: MutableList<AdUnit>, container: ViewGroup, listener: BannerListener?) {
        load(activity, placement, unitKey, units, container, listener)
    }
}
