package analytics

import android.content.Context

/** The app's one entry for analytics events: each goes to EventLogger's sinks. */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, params: HashMap<String, Any?>? = null, isAd: Boolean = false) {
        EventLogger(context).logEvent(name, params, isAd)
    }
}
