/*
 * Picks the app-open ad unit for a placement from the stored ad config and hands loading to the
 * app.ads2 app-open loader. Both collaborators are lazies created in the constructor. The config
 * store comes from DependencyProvider, and the loader comes from LazyServiceProvider kind 2, which
 * returns app.ads2.AppOpenAdManager.instance, so that instance must exist before a load first
 * reaches the loader. Any lookup that finds no usable unit ends in listener.onFailure when a
 * listener is given.
 */
package app.ads3;

import android.app.Application;

import app.ads.AdConfig;
import app.ads.AdManagerConfigStore;
import app.ads.AdUnit;
import app.ads.AdUnitConfig;

import core.LazyValue;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ads.network.AdNetworkRegistry;
import runtime.Intrinsics;
import runtime.LazyExtensions;
import splash.SplashLoadTask;

public final class AppOpenAdManager {
    public static AppOpenAdManager instance;
    /**
     * Shared LoaderHelper through which getInstance resolves the manager for an activity.
     */
    public static final LoaderHelper emptyConfig = new LoaderHelper(0, 0);
    public final LazyValue configProvider;
    public final LazyValue openAdLoader;

    /**
     * The resolver for the activity's application (LoaderHelper.getProvider builds both app-open
     * managers on first use); the ads facade reads it as AppOpenAdProvider.getInstance.
     */
    public static AppOpenAdManager getInstance(android.app.Activity activity) {
        return emptyConfig.getProvider(activity);
    }

    /** The app-open ad loader and show step (app.ads2.AppOpenAdManager.instance). */
    public final app.ads2.AppOpenAdManager getAppOpenAdManager() {
        return app.ads2.AppOpenAdManager.instance;
    }

    public AppOpenAdManager(Application application) {
        this.configProvider = LazyExtensions.lazy(new DependencyProvider(application, 2));
        this.openAdLoader = LazyExtensions.lazy(new LazyServiceProvider(2));
    }

    /**
     * Succeeds only when four things hold: the placement is enabled, the store reports enabled,
     * the list for the placement's unit key holds an enabled unit, and that unit's network is
     * "admob". Example: placement "splash" maps to unitKey "k1", and lists["k1"] is [disabled
     * unit, enabled admob unit]; the second unit is picked and the loader is called with "k1".
     */
    public final void loadAd(String placementKey, SplashLoadTask listener) {
        Intrinsics.checkNotNullParameter(placementKey, "placementKey");
        LazyValue lazyValue = this.configProvider;
        AdConfig adConfig = ((AdManagerConfigStore) lazyValue.getValue()).loadConfig();
        AdUnit adUnit = null;
        Map map = adConfig != null ? adConfig.placements : null;
        AdUnitConfig placementConfig = map != null ? (AdUnitConfig) map.get(placementKey) : null;
        boolean z5 = placementConfig != null && placementConfig.enabled;
        String adKey = placementConfig != null ? placementConfig.unitKey : null;
        String unitKey = adKey == null ? "" : adKey;
        AdConfig adConfig2 = ((AdManagerConfigStore) lazyValue.getValue()).loadConfig();
        if (adConfig2 != null) {
            boolean enabled = ((AdManagerConfigStore) lazyValue.getValue()).isEnabled();
            Map map2 = adConfig2.lists;
            if (enabled && map2 != null && map2.containsKey(unitKey)) {
                List units = (List) map2.get(unitKey);
                if (units != null) {
                    // Takes the first enabled unit in list order; later units are never looked at.
                    Iterator iterator = units.iterator();
                    while (iterator.hasNext()) {
                        AdUnit adUnit2 = (AdUnit) iterator.next();
                        if (adUnit2.enabled) {
                            adUnit = adUnit2;
                            break;
                        }
                    }
                }
            }
        }
        if (z5 && adUnit != null) {
            AdNetworkRegistry registry = AdNetwork.registry;
            // A unit on any other network gets the same failure as a missing unit, and the loader
            // is resolved from its lazy only on this branch.
            if (Intrinsics.areEqual(adUnit.network, "admob")) {
                ((app.ads2.AppOpenAdManager) this.openAdLoader.getValue()).loadAd(unitKey, listener);
            } else if (listener != null) {
                listener.onFailure(new NullPointerException("Load open error, open ads does not configured"));
            }
        } else if (listener != null) {
            listener.onFailure(new NullPointerException("Load open error, open ads does not configured"));
        }
    }
}
