/*
 * Runs onDone whether the rewarded load succeeds or fails, then logs the outcome. A null runnable
 * only skips the run.
 */
package app.ads3;

import android.util.Log;

import app.ads.admob.AdmobRewarded;
import app.ads.callback.RewardedCallback;

public final class RewardAdCallback implements RewardedCallback {
    public final Runnable onDone;

    public RewardAdCallback(Runnable runnable) {
        this.onDone = runnable;
    }

    @Override
    public final void onAdFailedToLoad(String str) {
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
        Log.d("TAG::", "reward ads onAdFailedToLoad : " + str);
    }

    @Override
    public final void onAdLoaded(AdmobRewarded admobRewarded) {
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
        Log.d("TAG::", "reward ads onAdLoaded: ");
    }
}
