package app.config;

import android.util.Log;

import com.evnelia.color.challenge.data.local.entity.ConfigEnableFeature;
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage;
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge;
import com.evnelia.color.challenge.domain.model.viral.ViralFilter;

import lazy.LazyProperty;

import strings.StringSearch;

import collections.EmptyList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonMapper;
import json.StandardAdapterFactory;

import ads.AdLoadCallback;

import configstore.ConfigCache;
import configstore.ConfigContainer;
import configstore.ConfigHandler;

import org.json.JSONException;

import jsonconfig.JsonMapperBuilder;

import polymorphic.LabeledSubtypeFactory;

import reflect.TypeFactory;

import remoteconfig.RemoteConfig;

import tasks.PendingRunnable;

public abstract class RemoteConfigReader {

    /**
     * Looks in activated values first, then in defaults. If the key is in neither, it logs a
     * warning and returns 0. Listeners are notified only when the activated value is used.
     */
    public static long getLongParam(String key) {
        LazyProperty lazy = (LazyProperty) new AdLoadCallback(18).holder;
        PendingRunnable pendingRunnable = (PendingRunnable) lazy.getValue();
        ConfigHandler remoteConfig = ((RemoteConfig) pendingRunnable.remoteConfig.getValue()).handler;
        Long value = null;
        ConfigCache activatedCache = remoteConfig.activatedCache;
        ConfigContainer activated = activatedCache.getContainer();
        if (activated != null) {
            try {
                // A JSONException for a missing or non-numeric key is treated as absent, so the
                // lookup falls back to defaults.
                value = activated.values.getLong(key);
            } catch (JSONException unused) {
            }
        }
        long longValue = 0;
        if (value != null) {
            remoteConfig.notifyListeners(activatedCache.getContainer(), key);
            longValue = value;
        } else {
            ConfigContainer defaults = remoteConfig.defaultsCache.getContainer();
            if (defaults != null) {
                try {
                    value = defaults.values.getLong(key);
                } catch (JSONException unused2) {
                }
            }
            if (value != null) {
                longValue = value;
            } else {
                String qualifiedKey = String.format("No value of type '%s' exists for parameter key '%s'.", "Long", key);
                Log.w("FirebaseRemoteConfig", qualifiedKey);
            }
        }
        return longValue;
    }

    /**
     * An activated value counts only if it matches the true or false pattern; any other string
     * falls back to defaults. If the default is missing or unmatched, a warning is logged and
     * false is returned.
     */
    public static boolean getBooleanParam(String key) {
        LazyProperty lazy = (LazyProperty) new AdLoadCallback(18).holder;
        PendingRunnable pendingRunnable = (PendingRunnable) lazy.getValue();
        ConfigHandler remoteConfig = ((RemoteConfig) pendingRunnable.remoteConfig.getValue()).handler;
        ConfigCache activatedCache = remoteConfig.activatedCache;
        String json = ConfigHandler.getStringFromCache(activatedCache, key);
        boolean result = false;
        if (json != null) {
            if (ConfigHandler.TRUE_PATTERN.matcher(json).matches()) {
                remoteConfig.notifyListeners(activatedCache.getContainer(), key);
                return true;
            }
            if (ConfigHandler.FALSE_PATTERN.matcher(json).matches()) {
                remoteConfig.notifyListeners(activatedCache.getContainer(), key);
                return false;
            }
        }
        String json2 = ConfigHandler.getStringFromCache(remoteConfig.defaultsCache, key);
        if (json2 != null) {
            if (ConfigHandler.TRUE_PATTERN.matcher(json2).matches()) {
                result = true;
            } else if (!ConfigHandler.FALSE_PATTERN.matcher(json2).matches()) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
                return result;
            }
            return result;
        }
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
        return result;
    }

    public static boolean shouldRemovePreview() {
        return getBooleanParam("remove_preview");
    }

    public static List getViralFilters() {
        String json = new AdLoadCallback(18).getString("viral_filter");
        // A blank value, or a parse that yields null, gives an empty list instead of null.
        if (StringSearch.isBlank(json)) {
            return EmptyList.INSTANCE;
        }
        JsonMapperBuilder moshiBuilder = new JsonMapperBuilder();
        // Both label lists start empty, so the uniqueness checks cannot throw here. The "type"
        // field maps ONE_LINE to ViralOneLine and COLORING to ViralColoring.
        List labels = Collections.emptyList();
        List subtypes = Collections.emptyList();
        if (labels.contains("ONE_LINE")) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        ArrayList oneLineLabels = new ArrayList(labels);
        oneLineLabels.add("ONE_LINE");
        ArrayList oneLineSubtypes = new ArrayList(subtypes);
        oneLineSubtypes.add(FilterChallenge.ViralOneLine.class);
        if (oneLineLabels.contains("COLORING")) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        ArrayList allLabels = new ArrayList(oneLineLabels);
        allLabels.add("COLORING");
        ArrayList allSubtypes = new ArrayList(oneLineSubtypes);
        allSubtypes.add(FilterChallenge.ViralColoring.class);
        moshiBuilder.add(new LabeledSubtypeFactory(FilterChallenge.class, "type", allLabels, allSubtypes, null));
        moshiBuilder.add(new StandardAdapterFactory(6));
        List list = (List) new JsonMapper(moshiBuilder).typeAdapter(TypeFactory.parameterized(List.class, ViralFilter.class)).fromJson(json);
        return list == null ? EmptyList.INSTANCE : list;
    }

    public static List getOneLineStages() {
        String json = new AdLoadCallback(18).getString("one_line_game");
        if (StringSearch.isBlank(json)) {
            return EmptyList.INSTANCE;
        }
        JsonMapperBuilder moshiBuilder = new JsonMapperBuilder();
        moshiBuilder.add(new StandardAdapterFactory(6));
        List list = (List) new JsonMapper(moshiBuilder).typeAdapter(TypeFactory.parameterized(List.class, BrainGymStage.class)).fromJson(json);
        return list == null ? EmptyList.INSTANCE : list;
    }

    public static ConfigEnableFeature getEnableFeatures() {
        String json = new AdLoadCallback(18).getString("config_enable_features");
        // Only an empty string takes this branch; whitespace reaches the parser. An empty value
        // and a null parse result both give the same default instance.
        if (json.length() == 0) {
            return new ConfigEnableFeature(null, null, 3, null);
        }
        JsonMapperBuilder moshiBuilder = new JsonMapperBuilder();
        moshiBuilder.add(new StandardAdapterFactory(6));
        ConfigEnableFeature configEnableFeature = (ConfigEnableFeature) new JsonMapper(moshiBuilder).classAdapter(ConfigEnableFeature.class).fromJson(json);
        return configEnableFeature == null ? new ConfigEnableFeature(null, null, 3, null) : configEnableFeature;
    }
}
