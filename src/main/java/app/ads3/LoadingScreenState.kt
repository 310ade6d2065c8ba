// The ads layer's "loading screen shown" flag (com.screen.LoadingActivity is up).
package app.ads3

object LoadingScreenState {
    /** Set when an interstitial path starts LoadingActivity (request 1001), cleared when it finishes it. */
    @JvmField
    var isShowing = false
}
