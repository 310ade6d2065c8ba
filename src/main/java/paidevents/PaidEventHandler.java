package paidevents;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/** Hears the paid event of a loaded native ad (kind 5) and logs it with the ad's holder. */
public final class PaidEventHandler implements OnPaidEventListener {
    public final Object ad;
    public final Object holder;
    public final Context context;
    public final int kind;

    public PaidEventHandler(Object ad, Object holder, Context context, int kind) {
        this.ad = ad;
        this.holder = holder;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Log.d("TAG::", "onPaidEvent kind " + kind + ": " + holder);
    }
}
