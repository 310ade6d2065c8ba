/*
 * Relays banner results for one placement key to the loader. Success stores the view and clears
 * the pending mark; failure drops the unit and asks again.
 */
package app.ads3

import android.content.Context
import android.view.View
import app.ads.callback.BannerListener
import app.ads.AdUnit

class AdClickHandler(
    val delegate: BannerListener?,
    val manager: NativeAdLoader,
    val key: String,
    val viewList: MutableList<AdUnit>,
    val item: AdUnit,
    val context: Context,
    val placementId: String
) : BannerListener {

    override fun onAdLoaded(view: View?) {
        delegate?.onViewBound(view)
        manager.placementViews[key] = view as View
        manager.pendingPlacements.remove(key)
    }

    override fun onAdFailed() {
        manager.pendingPlacements.remove(key)
        viewList.remove(item)
        // The retry gets the list without the failed unit.
        manager.requestAd(context, placementId, key, viewList, delegate)
    }
}
