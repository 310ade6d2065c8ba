package app.ads

/** What the splash placement shows: an app-open ad or an interstitial. */
enum class AdPlacementType {
    OPEN,
    INTERSTITIAL;

    companion object {
        /** The decompiled splash code names the interstitial kind NORMAL. */
        @JvmField
        val NORMAL = INTERSTITIAL
    }
}
