package app.ads

/**
 * One placement: its switch, the unit list it uses (`unitKey`), the full-screen native shown before
 * an interstitial (`loadKey`), the loading screen and its wait, and native template and timing.
 */
class AdUnitConfig {
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var unitKey: String? = null

    @JvmField
    var loadKey: String? = null

    @JvmField
    var showLoading: Boolean = false

    @JvmField
    var intervalSeconds: Int = 1

    @JvmField
    var delayed: Boolean = false

    @JvmField
    var templateType: String? = null

    @JvmField
    var nativeConfig: NativeConfig? = null

    @JvmField
    var timing: Timing? = null

    val isEnabled: Boolean get() = enabled
    val adUnitId: String? get() = unitKey
    val unitId: String? get() = unitKey

    class NativeConfig {
        @JvmField
        var templateType: String? = null
    }

    class Timing {
        @JvmField
        var delaySeconds: Int = 0

        @JvmField
        var countdownSeconds: Int = 0
    }
}
