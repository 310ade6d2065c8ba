/*
 * Converts the ads configuration between org.json objects and the model classes. fromJson starts
 * from default objects and overwrites only the sections and keys it finds. Writing is split three
 * ways: toJson covers only the banner settings, while unitsToJson and placementsToJson produce the
 * "units" and "placements" objects. Empty or missing strings read back as null.
 */
package json

import app.ads.AdBannerConfig
import app.ads.AdConfig
import app.ads.AdUnit
import app.ads.AdUnitConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * The ads config's JSON form, as stored under prefs "AppAdsConfig" key "ad_manager" and in the
 * bundled asset: {"configs": {...}, "units": {unitKey: [unit, ...]}, "placements": {key: {...}}}.
 * Each object's keys are the model's field names; a missing key keeps the field's default.
 */
object ConfigJson {

    /**
     * Each of the three top-level sections is replaced only when present as an object; otherwise
     * the AdConfig default for it stays.
     */
    @JvmStatic
    fun fromJson(json: JSONObject): AdConfig {
        val config = AdConfig()
        json.optJSONObject("configs")?.let { o ->
            config.configs = AdBannerConfig().apply {
                // The fallback is the field's own default value, so a missing key leaves that
                // default unchanged.
                enabled = o.optBoolean("enabled", enabled)
                adsRemoved = o.optBoolean("adsRemoved", adsRemoved)
                preloadBanner = o.optBoolean("preloadBanner", preloadBanner)
                intervalSeconds = o.optInt("intervalSeconds", intervalSeconds)
            }
        }
        // Builds one list per unit key. A value that is not an array gives an empty list, and
        // array entries that are not objects are dropped, so [{...}, 5] yields one unit.
        json.optJSONObject("units")?.let { o ->
            config.lists = o.keys().asSequence().associateWith { key ->
                val array = o.optJSONArray(key) ?: JSONArray()
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::unitFromJson) }
            }
        }
        // A key whose value is not an object still gets an entry, built from an empty object,
        // which means every field keeps its default.
        json.optJSONObject("placements")?.let { o ->
            config.placements = o.keys().asSequence().associateWith { key ->
                placementFromJson(o.optJSONObject(key) ?: JSONObject())
            }
        }
        return config
    }

    /**
     * Writes only the banner settings; units and placements have their own writers and must be
     * combined by the caller.
     */
    @JvmStatic
    fun toJson(configs: AdBannerConfig): JSONObject = JSONObject()
        .put("enabled", configs.enabled)
        .put("adsRemoved", configs.adsRemoved)
        .put("preloadBanner", configs.preloadBanner)
        .put("intervalSeconds", configs.intervalSeconds)

    /**
     * org.json's put removes the key when given null, so a unit with no network or fallback is
     * written without that key. fromJson then reads that missing key back as null.
     */
    @JvmStatic
    fun unitsToJson(units: Map<String, List<AdUnit>>): JSONObject {
        val json = JSONObject()
        for ((key, list) in units) {
            val array = JSONArray()
            for (unit in list) {
                array.put(
                    JSONObject()
                        .put("network", unit.network)
                        .put("unitId", unit.unitId)
                        .put("enabled", unit.enabled)
                        .put("fallbackId", unit.fallbackId)
                        .put("position", unit.position)
                        .put("positionEnabled", unit.positionEnabled)
                )
            }
            // Each key keeps its units in list order, which is the order load tries them in when
            // searching for the first enabled unit.
            json.put(key, array)
        }
        return json
    }

    /**
     * The nested nativeConfig and timing objects are written only when set, mirroring fromJson,
     * which builds them only when present.
     */
    @JvmStatic
    fun placementsToJson(placements: Map<String, AdUnitConfig>): JSONObject {
        val json = JSONObject()
        for ((key, placement) in placements) {
            val o = JSONObject()
                .put("enabled", placement.enabled)
                .put("unitKey", placement.unitKey)
                .put("loadKey", placement.loadKey)
                .put("showLoading", placement.showLoading)
                .put("intervalSeconds", placement.intervalSeconds)
                .put("delayed", placement.delayed)
                .put("templateType", placement.templateType)
            // Only templateType is written for nativeConfig, matching the single field
            // placementFromJson reads.
            placement.nativeConfig?.let { o.put("nativeConfig", JSONObject().put("templateType", it.templateType)) }
            placement.timing?.let {
                o.put("timing", JSONObject().put("delaySeconds", it.delaySeconds).put("countdownSeconds", it.countdownSeconds))
            }
            json.put(key, o)
        }
        return json
    }

    /**
     * optString returns an empty string for a missing key, and ifEmpty turns that into null, so a
     * missing value and "" read the same.
     */
    private fun unitFromJson(o: JSONObject): AdUnit = AdUnit().apply {
        network = o.optString("network").ifEmpty { null }
        unitId = o.optString("unitId").ifEmpty { null }
        enabled = o.optBoolean("enabled", enabled)
        fallbackId = o.optString("fallbackId").ifEmpty { null }
        position = o.optString("position").ifEmpty { null }
        positionEnabled = o.optBoolean("positionEnabled", positionEnabled)
    }

    /**
     * Same rules as unitFromJson. The nested objects are created only when present, so without
     * "timing" the AdUnitConfig default timing stays.
     */
    private fun placementFromJson(o: JSONObject): AdUnitConfig = AdUnitConfig().apply {
        enabled = o.optBoolean("enabled", enabled)
        unitKey = o.optString("unitKey").ifEmpty { null }
        loadKey = o.optString("loadKey").ifEmpty { null }
        showLoading = o.optBoolean("showLoading", showLoading)
        intervalSeconds = o.optInt("intervalSeconds", intervalSeconds)
        delayed = o.optBoolean("delayed", delayed)
        templateType = o.optString("templateType").ifEmpty { null }
        o.optJSONObject("nativeConfig")?.let { n ->
            nativeConfig = AdUnitConfig.NativeConfig().apply { templateType = n.optString("templateType").ifEmpty { null } }
        }
        o.optJSONObject("timing")?.let { t ->
            timing = AdUnitConfig.Timing().apply {
                // Missing nested numbers fall back to the fresh Timing's defaults, not to zero.
                delaySeconds = t.optInt("delaySeconds", delaySeconds)
                countdownSeconds = t.optInt("countdownSeconds", countdownSeconds)
            }
        }
    }
}
