/*
 * Runs one of two jobs chosen by caseId, casting its untyped fields to match that job. In case 0
 * it reads two remote config strings and parses each with LoaderHelper. It builds one AdConfig
 * from parts of both, caches it in AdManagerConfigStore, and then posts the follow-up Runnable on
 * the UI thread. Any other caseId passes all six fields, cast, to o_2.a.
 */
package app.ads

import android.app.Activity
import android.os.Handler
import android.webkit.WebView
import com.vungle.ads.internal.ui.o_2
import kotlin.jvm.internal.a0_2
import config.ConfigReader
import app.ads3.CallbackRunnable
import app.ads3.LoaderHelper

class AdDispatchRunnable(
    private val config: Any?,
    private val key: String?,
    private val value: Any?,
    private val handler: Any?,
    private val owner: Any?,
    private val target: Any?,
    private val caseId: Int
) : Runnable {
    override fun run() {
        // The cast targets depend on caseId, so a field of the wrong type for the chosen case
        // throws ClassCastException here.
        when (caseId) {
            0 -> {
                val remoteConfig = config as ConfigReader
                val secondKey = value as String?
                val store = handler as AdManagerConfigStore
                val activity = owner as Activity
                val onNext = target as Runnable?
                val content1 = remoteConfig.getString(key ?: "")
                val content2 = remoteConfig.getString(secondKey ?: "")
                val remoteConfig1 = LoaderHelper.parseConfig(content1)
                val remoteConfig2 = LoaderHelper.parseConfig(content2)
                // primary comes from the first key and settings and secondary from the second, so
                // a failed parse leaves its own fields null in the merged config.
                val merged = AdConfig()
                merged.primary = remoteConfig1?.primary
                merged.settings = remoteConfig2?.settings
                merged.secondary = remoteConfig2?.secondary
                store.setCachedConfig(merged)
                a0_2.j!!
                // The callback is skipped when there is no next step or the activity is already
                // finishing.
                if (onNext != null && !activity.isFinishing) {
                    activity.runOnUiThread(CallbackRunnable(onNext, 3))
                }
            }
            else -> o_2.a(config as zl.h_2, key, value as sp.u_2, handler as Handler, owner as o_2, target as WebView)
        }
    }
}
