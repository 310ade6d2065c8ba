/*
 * Loads banner-style ad views per unit key and caches them in placementViews. loadNative resolves
 * a placement to its unit key through the stored config and answers from the cache when it can.
 * Otherwise it runs a chain of checks before marking the key pending and calling requestAd. Every
 * failed check ends in listener.onAdFailed when a listener is given. requestAd picks the first
 * enabled unit and hands view creation to that unit's factory with an AdClickHandler.
 */
package app.ads3;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdConfig;
import app.ads.AdManagerConfigStore;
import app.ads.AdUnit;
import app.ads.AdUnitConfig;
import app.ads.admob.AdmobBannerFactory;

import app.ads.callback.BannerListener;

import collections.EmptyList;

import factories.AdFactories;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ads.network.AdNetworkRegistry;
import runtime.Intrinsics;

public final class NativeAdLoader {

    public final AdManagerConfigStore config;
    /**
     * Cached views are keyed by unit key, not placement key, so two placements sharing a unit key
     * share one view.
     */
    public final HashMap placementViews;
    /**
     * Unit keys with a request in flight; requestAd removes a key only on its own failure paths.
     */
    public final LinkedHashSet pendingPlacements;

    /** The config store, as the ads facade reads the banner cache's (configStore). */
    public final AdManagerConfigStore getConfigStore() {
        return this.config;
    }

    /** The cached banner views by unit key, as the ads facade reads them (bannerViews). */
    @SuppressWarnings("unchecked")
    public final HashMap<String, View> getBannerViews() {
        return (HashMap<String, View>) this.placementViews;
    }

    /** Preloads the banner of a placement into the cache (loadNative under the facade's name). */
    public final void preload(FragmentActivity activity, BannerListener listener, String placementKey) {
        loadNative(activity, listener, placementKey);
    }

    public NativeAdLoader(Context context) {
        this.config = LoaderHelper.getInstance(context);
        this.placementViews = new HashMap();
        this.pendingPlacements = new LinkedHashSet();
    }

    public final void loadNative(FragmentActivity activity, BannerListener listener, String placementKey) {
        Intrinsics.checkNotNullParameter(placementKey, "placementKey");
        AdManagerConfigStore store = this.config;
        AdConfig adConfig = store.loadConfig();
        Map map = adConfig != null ? adConfig.placements : null;
        AdUnitConfig placementConfig = map != null ? (AdUnitConfig) map.get(placementKey) : null;
        boolean z4 = false;
        boolean z5 = placementConfig != null && placementConfig.enabled;
        String adKey = placementConfig != null ? placementConfig.unitKey : null;
        String unitKey = adKey == null ? "" : adKey;
        // First gate: a placement that is missing, disabled or has an empty unit key fails here.
        if (!z5 || unitKey.length() == 0) {
            z4 = true;
        }
        if (z4) {
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }

        AdConfig adConfig2 = store.loadConfig();
        if (!store.isEnabled() || adConfig2 == null) {
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }
        HashMap hashMap = this.placementViews;
        View view = (View) hashMap.get(unitKey);
        // A cached view wins over all remaining checks, so a cached key is answered even if its
        // units have since been disabled.
        if (hashMap.containsKey(unitKey) && view != null) {
            if (listener != null) {
                listener.onAdLoaded(view);
                return;
            }
            return;
        }

        Map map2 = adConfig2.lists;
        List list = null;
        if (unitKey.length() != 0 && map2 != null && map2.containsKey(unitKey)) {
            Object o = map2.get(unitKey);
            Intrinsics.checkNotNull(o);
            list = (List) o;
        }

        // Copying into a fresh ArrayList keeps later changes to units away from the list held in
        // the config.
        ArrayList units = new ArrayList();
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        units.addAll((Collection) list);

        if (units.isEmpty()) {
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }
        // A list whose units are all disabled fails here, before the key is marked pending.
        boolean z6 = false;
        if (!units.isEmpty()) {
            Iterator it = units.iterator();
            while (it.hasNext()) {
                if (((AdUnit) it.next()).enabled) {
                    z6 = true;
                    break;
                }
            }
        }
        if (!z6) {
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }

        Set pending = this.pendingPlacements;
        // A second request for a key already in flight fails at once instead of waiting. For
        // example, if two screens ask for the same unit key together, only one request is made and
        // the second listener gets onAdFailed.
        if (pending.contains(unitKey)) {
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }
        pending.add(unitKey);
        requestAd(activity, placementKey, unitKey, units, listener);
    }

    /**
     * Public and callable directly, so it repeats the empty and enabled checks that loadNative
     * already made, taking the first enabled unit in list order.
     */
    public final void requestAd(Context context, String placementKey, String unitKey, List units, BannerListener listener) {
        AdUnit unit;

        boolean z = true;
        if (units != null && !units.isEmpty()) {
            z = false;
        }
        if (z) {
            unit = null;
        } else {
            Iterator it2 = units.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    if (((AdUnit) next).enabled) {
                        unit = (AdUnit) next;
                        break;
                    }
                } else {
                    unit = null;
                    break;
                }
            }
        }
        Set pending = this.pendingPlacements;
        // With no enabled unit, the pending mark is cleared so a later call can try again.
        if (unit == null) {
            pending.remove(unitKey);
            if (listener != null) {
                listener.onAdFailed();
                return;
            }
            return;
        }
        AdmobBannerFactory nativeAdUnitFactory2 = null;
        // Only units whose network key resolves to AdNetwork.ADMOB get a factory; any other
        // network falls through to the failure below.
        AdNetwork network = AdNetworkRegistry.fromKey(unit.network);
        AdNetwork nw = AdNetwork.ADMOB;
        if (network == nw) {
            nativeAdUnitFactory2 = AdFactories.forUnit(unit);
        }
        if (nativeAdUnitFactory2 != null) {
            String str = unit.position;
            // The position is only passed on for "top"/"bottom" when the unit enables it
            String pos;
            if ((Intrinsics.areEqual(str, "top") || Intrinsics.areEqual(str, "bottom")) && unit.positionEnabled) {
                pos = str;
            } else {
                pos = null;
            }

            // The full unit list, the chosen unit, this loader and the listener all go to
            // AdClickHandler; the pending mark is left in place on this path.
            nativeAdUnitFactory2.createAdView(context, new AdClickHandler(listener, this, unitKey, units, unit, context, placementKey), pos);
            return;
        }
        // Also clears the pending mark when forUnit returns null for an ADMOB unit.
        pending.remove(unitKey);
        if (listener != null) {
            listener.onAdFailed();
        }
    }
}
