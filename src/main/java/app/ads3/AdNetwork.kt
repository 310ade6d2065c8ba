package app.ads3

import app.ads.network.AdNetworkRegistry

/** The ad networks a unit can name; `registry` maps a unit's network key to one of them. */
enum class AdNetwork(val key: String) {
    ADMOB("admob"),
    MINTEGRAL("mintegral");

    companion object {
        @JvmField
        val registry = AdNetworkRegistry()
    }
}
