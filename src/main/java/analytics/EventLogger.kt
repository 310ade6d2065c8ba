/*
 * Sends each event to the lazily created local logger, then to the advertising logger only for ad
 * events while a user id is set, and finally to the remote logger.
 */
package analytics

import android.content.Context
import kotlin.jvm.internal.a0_2

class EventLogger(val context: Context) {
    private val localLogger by lazy { LogEngine(context) }
    private val advertisingLogger by lazy { AdTracker() }
    private val remoteLogger by lazy { RemoteTracker(context) }
    fun logEvent(name: String, params: HashMap<String, Any?>?, isAd: Boolean) {
        getPrimaryLogger().logEvent(name, params, isAd = false)

        // checkNotNull throws when the value is null, so neither the advertising nor the remote
        // logger runs in that case.
        val isReplicationEnabled = checkNotNull(a0_2.j).userId

        // The advertising logger only receives events when a user id is set
        if (!isReplicationEnabled.isNullOrEmpty()) {
            if (isAd) {
                advertisingLogger.logEvent(name, params, isAd = false)
            }
        }

        remoteLogger.logEvent(name, params, isAd = false)
    }

    fun getPrimaryLogger() = localLogger
}
