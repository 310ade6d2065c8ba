/*
 * Reads app settings from remote config: the long and boolean getters query
 * ConfigReader.getRemoteConfig() directly, while the three JSON readers fetch a string through a
 * new ConfigReader(18) and parse it with a freshly built Moshi instance. Each JSON reader turns an
 * empty string or a JSON null into an empty list or a default ConfigEnableFeature rather than
 * returning null. The remaining boolean accessors all return the same remove_preview value, so
 * they always change together.
 */
package app.config;

import android.util.Log;

import com.evnelia.color.challenge.data.local.entity.ConfigEnableFeature;
import com.evnelia.color.challenge.domain.model.oneline_game.BrainGymStage;
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge;
import com.evnelia.color.challenge.domain.model.viral.ViralFilter;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import config.ConfigReader;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RemoteConfigReader {

    /**
     * Returns whatever the remote config holds for key; no default or validation is applied here.
     */
    public static long getLong(String key) {
        return ConfigReader.getRemoteConfig().getLong(key);
    }

    public static boolean getBooleanParam(String key) {
        return ConfigReader.getRemoteConfig().getBoolean(key);
    }

    public static boolean shouldRemovePreview() {
        return getBooleanParam("remove_preview");
    }

    /**
     * Blank input, including whitespace only, returns an empty list before any parser is built;
     * otherwise the JSON must be an array of ViralFilter objects, and any IOException thrown by
     * fromJson passes to the caller.
     */
    public static List<ViralFilter> getViralFilters() throws java.io.IOException {
        String json = new ConfigReader(18).getString("viral_filter");
        if (StringsKt.isBlank(json)) {
            return Collections.emptyList();
        }
        Moshi.Builder moshiBuilder = new Moshi.Builder();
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
        // Moshi tries factories in the order they were added, so every FilterChallenge value is
        // decoded by its "type" field first: "ONE_LINE" picks ViralOneLine, "COLORING" picks
        // ViralColoring, and a missing or other label makes parsing fail.
        moshiBuilder.add(PolymorphicJsonAdapterFactory.of(FilterChallenge.class, "type").withSubtype(FilterChallenge.ViralOneLine.class, "ONE_LINE").withSubtype(FilterChallenge.ViralColoring.class, "COLORING"));
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        List list = (List) moshiBuilder.build().adapter(Types.newParameterizedType(List.class, ViralFilter.class)).fromJson(json);
        // A JSON null literal parses to null, which is replaced by an empty list.
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Same flow as getViralFilters for one_line_game, but stages need no type labels, so only the
     * Kotlin reflection factory is registered.
     */
    public static List<BrainGymStage> getOneLineStages() throws java.io.IOException {
        String json = new ConfigReader(18).getString("one_line_game");
        if (StringsKt.isBlank(json)) {
            return Collections.emptyList();
        }
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        List list = (List) moshiBuilder.build().adapter(Types.newParameterizedType(List.class, BrainGymStage.class)).fromJson(json);
        return list == null ? Collections.emptyList() : list;
    }

    public static ConfigEnableFeature getEnableFeatures() throws java.io.IOException {
        String json = new ConfigReader(18).getString("config_enable_features");
        // Only a zero-length string skips parsing; both it and a JSON null yield a
        // default-constructed ConfigEnableFeature.
        if (json.length() == 0) {
            return new ConfigEnableFeature();
        }
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        ConfigEnableFeature configEnableFeature = (ConfigEnableFeature) moshiBuilder.build().adapter(ConfigEnableFeature.class).fromJson(json);
        return configEnableFeature == null ? new ConfigEnableFeature() : configEnableFeature;
    }

    /** The other names callers use for these readers; each flag is the `remove_preview` switch. */
    public static ConfigEnableFeature features() throws java.io.IOException {
        return getEnableFeatures();
    }

    public static boolean isDirectPlayEnabled() {
        return shouldRemovePreview();
    }

    public static boolean isTopicChallengesEnabled() {
        return shouldRemovePreview();
    }

    public static boolean isTopicEnabled() {
        return shouldRemovePreview();
    }

    public static boolean isRecordShareable() {
        return shouldRemovePreview();
    }

    public static boolean isFilterMode() {
        return shouldRemovePreview();
    }
}
