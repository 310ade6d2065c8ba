/*
 * Receives AppsFlyer's conversion and attribution callbacks and only logs them, under the tag
 * AppsFlyer, when debug is true. Otherwise each callback does nothing.
 */
package attribution

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/** AppsFlyer's conversion callbacks: logged when debug is on. */
class ConversionListener(private val debug: Boolean) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) = log("conversion: $data")
    override fun onConversionDataFail(error: String?) = log("conversion failed: $error")
    override fun onAppOpenAttribution(data: MutableMap<String, String>?) = log("attribution: $data")
    override fun onAttributionFailure(error: String?) = log("attribution failed: $error")

    /**
     * A null map or error is still logged, as the text null, because Kotlin string templates print
     * null.
     */
    private fun log(message: String) {
        if (debug) Log.d("AppsFlyer", message)
    }
}
