package app.ads

/**
 * The config's global settings ("configs"): the master switch, the ads-removed flag, banner
 * preloading and the minimum gap in seconds between two interstitials.
 */
class AdBannerConfig {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var adsRemoved: Boolean = false

    @JvmField
    var preloadBanner: Boolean = false

    @JvmField
    var intervalSeconds: Int = 30
}
