package app.ads

/**
 * The ads config kept by AdManagerConfigStore: global settings (`configs`), unit lists by unit key
 * (`lists`) and placements by placement key (`placements`). The decompiled callers read each part
 * under several names; the extra properties below are those names.
 */
class AdConfig {
    @JvmField
    var configs: AdBannerConfig? = null

    @JvmField
    var lists: Map<String, List<AdUnit>>? = null

    @JvmField
    var placements: Map<String, AdUnitConfig>? = null

    var settings: AdBannerConfig?
        get() = configs
        set(value) { configs = value }
    val banner: AdBannerConfig? get() = configs
    val globalConfig: AdBannerConfig? get() = configs

    var primary: Map<String, List<AdUnit>>?
        get() = lists
        set(value) { lists = value }
    val adUnits: Map<String, List<AdUnit>>? get() = lists
    val collections: Map<String, List<AdUnit>>? get() = lists
    val unitLists: Map<String, List<AdUnit>>? get() = lists

    var secondary: Map<String, AdUnitConfig>?
        get() = placements
        set(value) { placements = value }
    val unitsByKey: Map<String, AdUnitConfig>? get() = placements
    val units: Map<String, AdUnitConfig>? get() = placements
}
