package analytics

import io.appmetrica.analytics.AppMetrica

/** Event sink: AppMetrica (only fed while a user id is set). */
class AdTracker {
    fun logEvent(name: String, params: HashMap<String, Any?>?, isAd: Boolean) {
        AppMetrica.reportEvent(name, params)
    }
}
