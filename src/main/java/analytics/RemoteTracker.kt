package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Event sink: AppsFlyer in-app events. (The shrunk build also fed Facebook app events from here;
 * facebook-core is not on the class path.)
 */
class RemoteTracker(val context: Context) {
    fun logEvent(name: String, params: HashMap<String, Any?>?, isAd: Boolean) {
        AppsFlyerLib.getInstance().logEvent(context, name, params)
    }
}
