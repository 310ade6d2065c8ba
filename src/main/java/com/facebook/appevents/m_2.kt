// m_2 stands for the ads layer's "loading screen shown" flag (com.screen.LoadingActivity is up).
package com.facebook.appevents

object m_2 {
    /** Set when an interstitial path starts LoadingActivity (request 1001), cleared when it finishes it. */
    @JvmField
    var d = false
}
