package app.ads3

import app.ads.AdUnitConfig

/** The placement read when a key is missing from the config: disabled, no unit key. */
object PlacementDefaults {
    @JvmField
    val EMPTY = AdUnitConfig()
}
