/*
 * Turns ad events into a close action: on failure or close it resets the owner's splash callback
 * for the activity and then runs the optional onClosed runnable, while a shown event changes
 * nothing.
 */
package app.ads3;

import android.app.Activity;

import app.ads.callback.AdListener2;

public final  class AdCloseActionListener implements AdListener2 {
    public final AdManager owner;
    public final Activity activity;
    public final Runnable onClosed;

    public AdCloseActionListener(AdManager owner, Activity activity, Runnable onClosed) {
        this.owner = owner;
        this.activity = activity;
        this.onClosed = onClosed;
    }

    @Override
    public final  void onAdFailed( String reason) {
       // The reset comes before onClosed, so the continuation runs with the splash callback
       // already cleared.
       owner.resetSplashCallback(activity);
        if (onClosed != null) onClosed.run();
    }

    @Override
    public final  void onAdShown( AdNetwork source) {

    }

    @Override
    public final  void onAdClosed(AdNetwork source) {
        owner.resetSplashCallback(activity);
        if (onClosed != null) onClosed.run();
    }
}
