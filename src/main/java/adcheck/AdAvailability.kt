package adcheck

import android.app.Activity
import app.ads.AdManagerConfigStore

/** Whether a placement may show an ad: the placement is enabled and so is the config's master switch. */
object AdAvailability {
    @JvmStatic
    fun isEnabled(activity: Activity, key: String?): Boolean {
        val store = AdManagerConfigStore.getInstance(activity)
        return store.loadConfig()?.placements?.get(key)?.enabled == true && store.isEnabled()
    }
}
