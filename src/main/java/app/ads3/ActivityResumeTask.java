/*
 * Runs AdManager's splash-ad step for one activity. Kind 0 first sets manager.shown to true. Every
 * kind then calls showSplashAd only when manager.initialized is already true.
 * NativeAdShimmerCallback.onAdFailed does the reverse: it sets initialized and shows when shown is
 * set, so whichever of the two runs second triggers the show.
 */
package app.ads3;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import runtime.Intrinsics;

public final class ActivityResumeTask implements Runnable {

    public ActivityResumeTask(AdManager adManager, FragmentActivity activity, int i3) {
        kind = i3;
        owner = adManager;
        this.activity = activity;
    }

    public final int kind;
    public final Activity activity;
    public final AdManager owner;

    @Override
    public final void run() {
        int kind = this.kind;
        Activity activity = this.activity;
        AdManager manager = owner;
        switch (kind) {
            // Any kind other than 0 leaves shown untouched, so a run made while initialized is
            // still false has no later effect.
            default:
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                if (manager.initialized) {
                    manager.showSplashAd(activity);
                    break;
                }
                break;
            case 0:
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                manager.shown = true;
                if (manager.initialized) {
                    manager.showSplashAd(activity);
                    break;
                }
                break;
        }
    }
}
