/*
 * Forwards results to an optional attached listener. On attach, it also drops the pooled ad under
 * key and starts a fresh "reward" load with no callback, while failures are only forwarded.
 */
package app.ads3;

import android.app.Activity;

import app.ads.AdResult;

public final class RewardAdLoadCallback extends BaseAdListener {
    public final BaseAdListener attachedCallback;
    public final RewardedAdLoader loader;
    public final String adType;
    public final boolean showOnLoad;
    public final String key;
    public final Activity activity;

    public RewardAdLoadCallback(BaseAdListener baseAdListener, RewardedAdLoader rewardedAdLoader, String str, Activity activity) {
        this.attachedCallback = baseAdListener;
        this.loader = rewardedAdLoader;
        this.key = str;
        // Always true, so every attach starts a new load.
        this.showOnLoad = true;
        this.activity = activity;
        this.adType = "reward";
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void attach(AdResult result) {
        BaseAdListener baseAdListener = this.attachedCallback;
        if (baseAdListener != null) {
            baseAdListener.attach(result);
        }
        this.loader.adsPool.remove(this.key);
        if (this.showOnLoad) {
            // The load uses adType "reward" and a null callback, so its outcome reaches no
            // listener here.
            this.loader.loadRewardedAd(this.activity, this.adType, null);
        }
    }

    @Override
    public final void fail(String errorMessage) {
        BaseAdListener baseAdListener = this.attachedCallback;
        if (baseAdListener != null) {
            baseAdListener.fail(errorMessage);
        }
    }
}
