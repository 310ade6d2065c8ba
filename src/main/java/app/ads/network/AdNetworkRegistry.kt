package app.ads.network

import app.ads3.AdNetwork

/** Resolves a unit's network key ("admob", "mintegral") to its AdNetwork, null when unknown. */
class AdNetworkRegistry {
    companion object {
        @JvmStatic
        fun resolve(key: String?): AdNetwork? = AdNetwork.entries.firstOrNull { it.key == key }

        @JvmStatic
        fun fromKey(key: String?): AdNetwork? = resolve(key)
    }
}
