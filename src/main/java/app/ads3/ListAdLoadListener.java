/*
 * Handles the result of loading one AdUnit from a list of rewarded-interstitial units. On success
 * the holder goes to the optional callback. On failure the unit is removed from the shared list,
 * and RewardedInterstitialLoader is asked to load again from what remains, with the same activity,
 * placement and callback.
 */
package app.ads3;

import android.app.Activity;

import java.util.List;

import app.ads.callback.RewardedInterstitialCallback;
import app.ads.AdUnit;
import app.ads.admob.AdUnitHolder;

public final  class ListAdLoadListener implements RewardedInterstitialCallback {
    public final RewardedInterstitialCallback callback;
    public final List list;
    public final AdUnit item;
    public final RewardedInterstitialLoader manager;
    public final Activity activity;
    public final String placement;

    public ListAdLoadListener(
            RewardedInterstitialCallback callback,
            List list,
            AdUnit item,
            RewardedInterstitialLoader manager,
            Activity activity,
            String placement
    ) {
        this.callback = callback;
        this.list = list;
        this.item = item;
        this.manager = manager;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public final  void onAdLoaded(AdUnitHolder holder) {
        if (callback != null) callback.onLoaded(holder);
    }

    @Override
    public final  void onAdFailedToLoad(String reason) {
        // drop the failed unit and try the remaining ones
        AdUnit item = this.item;
        List list = this.list;
            // The list is changed in place, so each failure shortens it by one; this listener has
            // no stop condition of its own for an empty list.
            list.remove(item);
        this.manager.loadRewardedInterstitial(
                activity,
                placement,
                list,
                callback
        );
    }
}
