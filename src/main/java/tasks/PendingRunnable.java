/*
 * Holds an optional Runnable to run later and a FirebaseRemoteConfig instance that is fetched
 * lazily on first access.
 */
package tasks;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PendingRunnable {
    public Runnable pendingAction;
    public final Lazy lazyTask = LazyKt.lazy(FirebaseRemoteConfig::getInstance);
}
