/*
 * Tries rewarded ad units one after another. On a failed load it removes the failed unit from the
 * shared list and asks the loader to load again with what remains. On success it hands the ad to
 * the wrapped callback.
 */
package app.ads3;

import android.app.Activity;

import java.util.List;

import app.ads.admob.AdmobRewarded;
import app.ads.callback.RewardedCallback;
import app.ads.AdUnit;

public final class FallbackAdCallback implements RewardedCallback {

    public final RewardedCallback callback;
    public final List<AdUnit> list;
    public final AdUnit item;
    public final RewardedAdLoader loader;
    public final Activity activity;
    public final String key;

    public FallbackAdCallback(RewardedCallback rewardedCallback, List<AdUnit> list, AdUnit adUnit, RewardedAdLoader rewardedAdLoader, Activity activity, String str) {
        this.callback = rewardedCallback;
        this.list = list;
        this.item = adUnit;
        this.loader = rewardedAdLoader;
        this.activity = activity;
        this.key = str;
    }

    @Override
    public void onAdFailedToLoad(String reason) {
        // The list is changed in place, so it shrinks by one unit per failure for every holder of
        // it.
        list.remove(item);

        loader.loadRewardedUnit(activity, key, list, callback);
    }

    @Override
    public void onAdLoaded(AdmobRewarded admobRewarded) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(callback);
        callback.onAdLoaded(admobRewarded);

    }
}
