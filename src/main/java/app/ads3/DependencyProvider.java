/*
 * No-argument Kotlin function whose kind picks the value invoke builds from owner. The owner must
 * be of the class its case casts to, or invoke throws ClassCastException. The results are a
 * PreferencesHolder, a native AdLoader, a LoaderHelper, AppEventsLogger and FirebaseAnalytics
 * instances, and named SharedPreferences files opened with mode 0, which is Context.MODE_PRIVATE.
 */
package app.ads3;

import android.app.Application;
import android.content.Context;

import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManagerConfigStore;
import app.ads.PreferencesHolder;
import analytics.LocalTracker;
import analytics.RemoteTracker;
import common.ContextHolder;
import nativeads.AdLoader;
import app.notification.scheduler.NotificationScheduler;
import tracking.TrackingStore;

public final  class DependencyProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;

   public  DependencyProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // each kind creates a different dependency from its owner
    @Override
    public final  Object invoke() {
		switch (kind) {
			case 0:
				VeltelixConfigDebuggerActivity activity =  (VeltelixConfigDebuggerActivity) owner;
				return new PreferencesHolder(activity);
			case 1:
				AdManager state =  (AdManager) owner;
				// Each call builds a new AdLoader that pairs the manager's native ad loader with a
				// NativeAdLoader made from that loader's config context.
				return new AdLoader(state.getNativeAdLoader(), new NativeAdLoader(state.getNativeAdLoader().config.getContext()));
			case 2:
				Application context = (Application) owner;
				return LoaderHelper.getInstance(context);
			case 3:
				ContextHolder holder = (ContextHolder) owner;
				Context value = (Context) holder.context;
				return com.facebook.appevents.AppEventsLogger.newLogger(value);
			case 4:
				PreferencesHolder preferencesHolder = (PreferencesHolder) owner;
				return preferencesHolder.context.getSharedPreferences("VeltelixAdsLocalConfig", 0);
			case 5:
				AdManagerConfigStore configStore = (AdManagerConfigStore) owner;
				return configStore.getContext().getSharedPreferences("AppAdsConfig", 0);
			case 6:
				RemoteTracker remoteTracker = ( RemoteTracker) owner;
				Context value2 = remoteTracker.getContext();
				return com.facebook.appevents.AppEventsLogger.newLogger(value2);
			case 7:
				LocalTracker localTracker = ( LocalTracker) owner;
				return FirebaseAnalytics.getInstance(localTracker.getContext());
			case 8:
				NotificationScheduler scheduler = ( NotificationScheduler) owner;
				return scheduler.context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", 0);
			// Every kind other than 0 to 8 lands here, so such a kind needs a TrackingStore owner
			// or the cast fails.
			default:
				TrackingStore trackingStore = ( TrackingStore) owner;
				return trackingStore.context.getSharedPreferences("TrackingSharePref", 0);
		}
	}

}
