/*
 * Routes full-screen ad lifecycle events to one of four kinds of receiver, chosen by an integer
 * type fixed at construction. Type 0 serves an app-open ad manager, type 1 an interstitial
 * wrapper, type 2 a base ad listener, and any other value a mediation listener with its adapter.
 * Each event method switches on the type, casts the stored target or context to the matching
 * class, updates that object's state and notifies its listener. The casts hold only if the
 * constructor's arguments match the type, so a wrong pairing fails with a ClassCastException at
 * the first event.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import app.ads.admob.AdmobInterstitial;
import app.ads3.AdNetwork;
import app.ads3.BaseAdListener;
import app.ads.callback.AdListener2;
import app.ads.AdResult;
import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int type;
    public final Object context;
    public final Object target;

    /**
     * General constructor. The target's class must match the type, such as an AppOpenAdManager for
     * 0 or a BaseAdListener for 2. The activity is read only when logging impressions.
     */
    public FullScreenCallback(int type, Activity activity, Object obj) {
        this.type = type;
        this.context = activity;
        this.target = obj;
    }

    public FullScreenCallback(AdmobInterstitial interstitial, Activity activity) {
        this.type = 1;
        this.target = interstitial;
        this.context = activity;
    }

    /**
     * Mediation form. Type 3 falls to the default branch of every switch, where the adapter sits
     * in context and is handed back to the listener.
     */
    public FullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.type = 3;
        this.context = adapter;
        this.target = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // The shown ad and the showing flag are cleared first. A fresh load then starts
                // for the same placement if one is known.
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) obj;
                appOpenAdManager.appOpenAd = null;
                AppOpenAdManager.Companion.setShowing(false);
                String str = appOpenAdManager.getPlacement();
                if (str != null) {
                    appOpenAdManager.loadAd(str, null);
                }
                AdListener2 adListener2 = appOpenAdManager.getConfig();
                if (adListener2 != null) {
                    adListener2.onDismissed(AdNetwork.ADMOB);
                }
                break;
            }
            case 1: {
                AdmobInterstitial interstitial = (AdmobInterstitial) obj;
                Log.d("AdmobInterstitial", "onAdDismissedFullScreenContent " + String.valueOf(this) + " " + interstitial.adUnitId);
                super.onAdDismissedFullScreenContent();
                AdListener2 adListener22 = interstitial.showCallback;
                if (adListener22 != null) {
                    adListener22.onDismissed(AdNetwork.ADMOB);
                }
                break;
            }
            case 2: {
                super.onAdDismissedFullScreenContent();
                BaseAdListener baseAdListener = (BaseAdListener) obj;
                // A listener whose result is still set is re-attached to it; with no result it is
                // failed with an empty message.
                if (baseAdListener != null) {
                    AdResult adResult = baseAdListener.listener;
                    if (adResult != null) {
                        baseAdListener.attach(adResult);
                    } else {
                        baseAdListener.fail("");
                    }
                }
                break;
            }
            default:
                ((MediationInterstitialListener) obj).onAdClosed((AbstractAdViewAdapter) this.context);
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Unlike dismissal, a failed show leaves the stored ad in place for every type. Type 0
        // also resets the showing flag.
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                AdListener2 adListener2 = ((AppOpenAdManager) obj).getConfig();
                if (adListener2 != null) {
                    adListener2.onShowFailed(adError.getMessage());
                }
                AppOpenAdManager.Companion.setShowing(false);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                AdmobInterstitial interstitial = (AdmobInterstitial) obj;
                Log.d("AdmobInterstitial", "onAdFailedToShowFullScreenContent " + String.valueOf(this) + " " + interstitial.adUnitId);
                AdListener2 adListener22 = interstitial.showCallback;
                if (adListener22 != null) {
                    adListener22.onShowFailed(adError.getMessage());
                }
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                BaseAdListener baseAdListener = (BaseAdListener) obj;
                if (baseAdListener != null) {
                    baseAdListener.fail(adError.getMessage());
                }
                break;
            }
            default:
                // Mediation listeners get no failure call here; only the base implementation runs.
                super.onAdFailedToShowFullScreenContent(adError);
                break;
        }
    }

    @Override
    public final void onAdImpression() {
        int i = this.type;
        // Impressions read the context rather than the target, since only the activity is needed
        // to log the event.
        Object obj = this.context;
        switch (i) {
            case 0: {
                super.onAdImpression();
                Activity activity = (Activity) obj;
                // Type 0 tolerates a null activity and skips logging, while types 1 and 2 fail
                // fast through the null check.
                if (activity != null) {
                    String str = "ad_impression_open";
                    AnalyticsLogger.logEvent(activity, str, null, 12);
                    Log.d("TAG::", "AdImpression logAdImpression: ".concat(str));
                }
                break;
            }
            case 1: {
                super.onAdImpression();
                Activity activity2 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity2, "context");
                String str3 = "ad_impression_interstitial";
                AnalyticsLogger.logEvent(activity2, str3, null, 12);
                Log.d("TAG::", "AdImpression logAdImpression: ".concat(str3));
                break;
            }
            case 2: {
                super.onAdImpression();
                Activity activity3 = (Activity) obj;
                Intrinsics.checkNotNullParameter(activity3, "context");
                String str5 = "ad_impression_rewarded";
                AnalyticsLogger.logEvent(activity3, str5, null, 12);
                Log.d("TAG::", "AdImpression logAdImpression: ".concat(str5));
                break;
            }
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // The flag lives on the companion rather than on this instance. It is cleared
                // again on dismissal or on a failed show.
                AppOpenAdManager.Companion.setShowing(true);
                AdListener2 adListener2 = ((AppOpenAdManager) obj).getConfig();
                if (adListener2 != null) {
                    adListener2.onShown(AdNetwork.ADMOB);
                }
                break;
            }
            case 1: {
                super.onAdShowedFullScreenContent();
                AdmobInterstitial interstitial = (AdmobInterstitial) obj;
                Log.d("AdmobInterstitial", "onAdShowedFullScreenContent " + String.valueOf(this) + " " + interstitial.adUnitId);
                AdListener2 adListener22 = interstitial.showCallback;
                if (adListener22 != null) {
                    adListener22.onShown(AdNetwork.ADMOB);
                }
                // The interstitial's ad is dropped as soon as it is shown, not on dismissal, so
                // this reference cannot show it twice.
                interstitial.ad = null;
                break;
            }
            case 2: {
                super.onAdShowedFullScreenContent();
                BaseAdListener baseAdListener = (BaseAdListener) obj;
                if (baseAdListener != null) {
                    // Showing resets the base listener; on dismissal its result field then decides
                    // between attach and fail.
                    baseAdListener.reset();
                }
                break;
            }
            // Same adapter and listener pairing as on dismissal, reporting open instead of close.
            default:
                ((MediationInterstitialListener) obj).onAdOpened((AbstractAdViewAdapter) this.context);
                break;
        }
    }
}
