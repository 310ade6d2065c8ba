/*
 * Logs the status of each mediation adapter once the Mobile Ads SDK finishes initializing, then
 * runs the task given at construction.
 */
package app.ads.admob;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Map;

import app.ads3.DeferredTask;

public final class AdmobInitListener implements OnInitializationCompleteListener {
    public final Runnable onComplete;

    /**
     * A null task is allowed, and then completion only logs.
     */
    public AdmobInitListener(DeferredTask deferredTask) {
        this.onComplete = deferredTask;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        for (String next : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(next);
            // Each log line gives one adapter's name, description and latency, one line per entry
            // in the status map.
            String format = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{next, adapterStatus.getDescription(), adapterStatus.getLatency()}, 3));
            Log.d("TAG::", format);
        }
        Runnable runnable = this.onComplete;
        if (runnable != null) {
            // The task runs only after every adapter has been logged, on the thread that delivers
            // this callback.
            runnable.run();
        }
    }
}
