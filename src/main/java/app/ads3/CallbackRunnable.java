/*
 * Runs a wrapped Runnable, with kind choosing how a null callback is treated. Kinds 0, 4 and 5,
 * and any value outside 0 to 5, skip a null callback silently. Kinds 1 and 2 reject a null
 * callback through Intrinsics.checkNotNullParameter, and kind 3 calls it directly. Kind 2 also
 * writes a debug log line before running.
 */
package app.ads3;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {

    public CallbackRunnable(Runnable runnable, int clue) {
        kind = clue;
        callback = runnable;
    }

    public final int kind;
    public final Runnable callback;

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable callback = this.callback;
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.run();
                    break;
                }
                break;
            case 1:
                // checkNotNullParameter throws a NullPointerException naming "$callback" when the
                // callback is null.
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.run();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Log.d("TAG::", "initMobileAds success: ");
                callback.run();
                break;
            case 3:
                // A null callback here fails with a plain NullPointerException from the call
                // itself.
                callback.run();
                break;
            case 4:
                if (callback != null) {
                    callback.run();
                    break;
                }
                break;
            case 5:
                if (callback != null) {
                    callback.run();
                    break;
                }
                break;
            default:
                if (callback != null) {
                    callback.run();
                    break;
                }
                break;
        }
    }
}
