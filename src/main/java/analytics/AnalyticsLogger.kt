package analytics

import android.content.Context

/** The app's one entry for analytics events: each goes to EventLogger's sinks. */
object AnalyticsLogger {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, params: HashMap<String, Any?>? = null, isAd: Boolean = false) {
        EventLogger(context).logEvent(name, params, isAd)
    }

    /** Java callers pass the Kotlin default mask last (8: isAd left out, 12: params and isAd). */
    @JvmStatic
    fun logEvent(context: Context, name: String, params: HashMap<String, Any?>?, defaultMask: Int) {
        logEvent(context, name, if (defaultMask and 4 != 0) null else params, false)
    }
}
