package app.ads

/** The reward a rewarded ad earned (its reward type), kept until the ad is dismissed. */
class AdResult(val type: String) {
    companion object
}
