/*
 * Adapts three ad-callback interfaces to one Runnable: every load, failure, close or success
 * callback runs onFinished, and onAdShown does nothing. A null runnable turns each callback into a
 * no-op.
 */
package app.ads3;

import app.ads.admob.AdUnitHolder;
import app.ads.callback.AdListener2;
import app.ads.callback.NativeAdvertisement;
import app.ads.callback.RewardedInterstitialCallback;

public final class RunnableAdCallback implements AdLoadCallback, AdListener2, RewardedInterstitialCallback {
    public final Runnable onFinished;

    public RunnableAdCallback(Runnable runnable) {
        this.onFinished = runnable;
    }

    @Override
    public void onAdFailedToLoad(String str) {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onAdFailed(String str) {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Showing the ad does not count as finishing, so the runnable waits for close or failure.
     */
    @Override
    public void onAdShown(AdNetwork adNetwork) {
    }

    @Override
    public void onAdClosed(AdNetwork adNetwork) {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onAdLoaded(AdUnitHolder adUnitHolder) {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onFailure(Exception exc) {
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onSuccess(Object data) {
        // The cast and null check run before the runnable: a null throws from the check, and a
        // non-NativeAdvertisement throws ClassCastException, so onFinished does not run in either
        // case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((NativeAdvertisement) data, "data");
        Runnable runnable = this.onFinished;
        if (runnable != null) {
            runnable.run();
        }
    }
}
