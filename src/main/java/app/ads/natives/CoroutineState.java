package app.ads.natives;

import android.content.Context;
import android.view.View;

import com.veltelix.ads.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.ads.AdConfig;
import app.ads.AdManagerConfigStore;
import app.ads.AdUnit;
import app.ads.AdUnitConfig;
import app.ads.admob.AdmobNativeAd;
import app.ads3.AdLoadCallback;
import app.ads3.LoaderHelper;
import app.ads3.NativeAdLoadTask;

/**
 * The native ad loader of the ads facade (AdManager.nativeAdLoader; the owner NativeAdLoadTask
 * reports to). placementViews keeps loaded native ads by unit key until a view shows them;
 * pendingPlacements blocks a second load of a unit key already in flight. Units are tried in
 * order (AdmobNativeAd), a failed one dropped by NativeAdLoadTask.continueLoad; with no unit left
 * the caller's callback hears onFailure, and the view of a direct show is hidden.
 */
public final class CoroutineState {

    public final AdManagerConfigStore config;
    public final HashMap<String, Object> placementViews = new HashMap<>();
    public final LinkedHashSet<String> pendingPlacements = new LinkedHashSet<>();

    public CoroutineState(Context context) {
        this.config = LoaderHelper.getInstance(context);
    }

    public final HashMap<String, Object> getPlacementViews() {
        return placementViews;
    }

    /** The unit key of an enabled placement, or null. */
    private String unitKeyOf(String placementKey) {
        AdConfig adConfig = config.loadConfig();
        Map<String, AdUnitConfig> placements = adConfig != null ? adConfig.placements : null;
        AdUnitConfig placement = placements != null ? placements.get(placementKey) : null;
        if (placement == null || !placement.enabled || placement.unitKey == null || placement.unitKey.length() == 0) {
            return null;
        }
        return placement.unitKey;
    }

    public final boolean isPlacementLoaded(String placementKey) {
        String unitKey = unitKeyOf(placementKey);
        return unitKey != null && placementViews.get(unitKey) != null;
    }

    /** The configured units of a unit key, or null when the config has none. */
    public final List<AdUnit> requestNative(AdConfig adConfig, String unitKey) {
        Map<String, ? extends List<AdUnit>> lists = adConfig.lists;
        return lists != null ? lists.get(unitKey) : null;
    }

    /** Caches one more native ad for the placement. */
    public final void cacheNative(Context context, String placementKey, String[] extra) {
        loadNative(context, placementKey, null);
    }

    public final void loadNative(Context context, String placementKey, AdLoadCallback callback) {
        loadNativeAd(context, placementKey, callback);
    }

    public final void loadAd(Context context, String placementKey, AdLoadCallback callback) {
        loadNativeAd(context, placementKey, callback);
    }

    /**
     * Hands back a cached ad at once; otherwise loads one into the cache. Every rejection calls
     * the callback's onFailure.
     */
    public final void loadNativeAd(Context context, String placementKey, final AdLoadCallback callback) {
        final String unitKey = unitKeyOf(placementKey);
        AdConfig adConfig = config.loadConfig();
        List<AdUnit> configured = unitKey != null && config.isEnabled() && adConfig != null ? requestNative(adConfig, unitKey) : null;
        if (configured == null || pendingPlacements.contains(unitKey)) {
            if (callback != null) {
                callback.onFailure(new Exception("No native ad for " + placementKey));
            }
            return;
        }
        Object cached = placementViews.get(unitKey);
        if (cached != null) {
            if (callback != null) {
                callback.onSuccess(cached);
            }
            return;
        }
        pendingPlacements.add(unitKey);
        loadNativeInternal(context, unitKey, new ArrayList<>(configured), new AdLoadCallback() {
            @Override
            public void onSuccess(Object obj) {
                placementViews.put(unitKey, obj);
                pendingPlacements.remove(unitKey);
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }

            @Override
            public void onFailure(Exception exc) {
                pendingPlacements.remove(unitKey);
                if (callback != null) {
                    callback.onFailure(exc);
                }
            }
        });
    }

    private static AdUnit firstEnabled(List<AdUnit> units) {
        for (AdUnit unit : units) {
            if (unit.enabled) {
                return unit;
            }
        }
        return null;
    }

    /** Loads from the first enabled unit left; the task retries with the rest on failure. */
    public final void loadNativeInternal(Context context, String unitKey, List<AdUnit> pending, AdLoadCallback callback) {
        AdUnit unit = firstEnabled(pending);
        if (unit == null) {
            if (callback != null) {
                callback.onFailure(new Exception("No native ad unit left for " + unitKey));
            }
            return;
        }
        new AdmobNativeAd(unit.unitId).load(context, new NativeAdLoadTask(callback, unitKey, pending, unit, this, context, 1));
    }

    /** Loads straight into a view (no cache). */
    public final void showNative(Context context, AdUnitConfig placement, List<AdUnit> units, NativeAdView view) {
        loadNativeIntoView(context, placement, units, view);
    }

    /** Binds the first enabled unit's ad into view; with no unit left the view is hidden. */
    public final void loadNativeIntoView(Context context, AdUnitConfig placement, List<AdUnit> pending, NativeAdView view) {
        AdUnit unit = firstEnabled(pending);
        if (unit == null) {
            view.setVisibility(View.GONE);
            return;
        }
        new AdmobNativeAd(unit.unitId).load(context, new NativeAdLoadTask(view, placement, pending, unit, this, context, 0));
    }
}
