package app.ads

/**
 * One ad unit of a unit list: its network ("admob", "mintegral"), unit id, switch, the id used when
 * the network needs a second one, and the banner position ("top"/"bottom").
 */
class AdUnit {
    @JvmField
    var network: String? = null

    @JvmField
    var unitId: String? = null

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var fallbackId: String? = null

    @JvmField
    var position: String? = null

    @JvmField
    var positionEnabled: Boolean = false

    val adUnitId: String? get() = unitId
}
