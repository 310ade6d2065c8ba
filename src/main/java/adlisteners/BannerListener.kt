package adlisteners

import android.view.View

/** The banner listener of a screen that waits for nothing: the banner shows itself in its container. */
class BannerListener : app.ads.callback.BannerListener {
    override fun onAdLoaded(view: View) {}

    override fun onAdFailed() {}
}
