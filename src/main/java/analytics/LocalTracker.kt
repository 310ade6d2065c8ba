/*
 * Sends events to Firebase Analytics, turning the params map into a Bundle with toBundle. The
 * FirebaseAnalytics instance is fetched lazily on the first logEvent.
 */
package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Event sink: Firebase Analytics. */
class LocalTracker(val context: Context) {
    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }

    fun logEvent(name: String, params: HashMap<String, Any?>?, isAd: Boolean) {
        analytics.logEvent(name, toBundle(params))
    }
}

/** Event params as a Bundle: strings, numbers and booleans keep their type, anything else its text. */
internal fun toBundle(params: Map<String, Any?>?): Bundle? {
    // Null params yield a null Bundle, which Firebase logs as an event without parameters.
    if (params == null) return null
    val bundle = Bundle()
    for ((key, value) in params) {
        // Types not listed, such as Short or Char, reach else and become text: a Short 3 is stored
        // as "3".
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            // A null value is still put, as a null string, so the key remains in the Bundle.
            null -> bundle.putString(key, null)
            else -> bundle.putString(key, value.toString())
        }
    }
    return bundle
}
