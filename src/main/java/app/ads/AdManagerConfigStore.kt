/*
 * Keeps one AdConfig in memory and persists it as JSON under "ad_manager" in the "AppAdsConfig"
 * SharedPreferences. loadConfig fills the cache on first use: it tries the saved JSON first, then
 * the asset file at a0_2.j's assetPath, and parses whichever is non-empty. setCachedConfig is the
 * single write path, and loadConfig also goes through it. Shared instances come from
 * LoaderHelper.getInstance.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import kotlin.jvm.internal.a0_2
import app.ads3.LoaderHelper

class AdManagerConfigStore(context: Context) {

    val context: Context = context

    /**
     * The preferences file is opened only on first access; mode 0 is private to the app.
     */
    private val prefs: Lazy<Any?> = lazy { context.getSharedPreferences("AppAdsConfig", 0) }

    private var cachedConfig: AdConfig? = null

    fun loadConfig(): AdConfig? {
        // Loading is retried on every call while the cache is null, so a missing or unparsable
        // config is looked up again each time.
        if (cachedConfig == null) {
            val current = (prefs.value as SharedPreferences).getString("ad_manager", "") ?: ""
            var content: String = current

            // An empty stored value means nothing was saved yet, so the bundled asset is used as
            // the fallback.
            if (content.isEmpty()) {
                val config = a0_2.j!!
                val path = config.assetPath
                val assetContent = if (!path.isNullOrEmpty())
                    readAsset(path) ?: ""
                else ""
                content = assetContent
            }

            val parsed = if (content.isNotEmpty())
                LoaderHelper.parseConfig(content)
            else null

            setCachedConfig(parsed)
        }
        return cachedConfig
    }

    /**
     * Returns false when the config, its settings or the enabled flag is null.
     */
    fun isEnabled(): Boolean = loadConfig()?.settings?.enabled ?: false

    /** isEnabled() read as a property, as the Kotlin callers spell it. */
    val isEnabled: Boolean
        @JvmName("isEnabledValue") get() = isEnabled()

    /**
     * A null config clears only the memory cache and leaves the saved JSON, which loadConfig will
     * read back next time.
     */
    fun setCachedConfig(config: AdConfig?) {
        cachedConfig = config
        if (config != null) {
            val json = LoaderHelper.configToJson(config)
            (prefs.value as SharedPreferences).edit().putString("ad_manager", json.toString()).commit()
        }
    }

    /**
     * Returns null when the asset cannot be opened, and any text read so far when reading fails
     * partway.
     */
    private fun readAsset(path: String): String? {
        var s: StringWriter? = null
        var fin: InputStream? = null
        try {
            fin = context.assets.open(path)
            s = StringWriter()
            val buffer = CharArray(1024)
            val r = BufferedReader(InputStreamReader(fin, "UTF-8"))
            var read: Int
            // Copies the decoded text in chunks of up to 1024 chars until read returns -1.
            while (r.read(buffer).also { read = it } != -1) {
                s.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (fin != null) fin.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return s?.toString()
    }

    companion object {
        @JvmField
        var instance: AdManagerConfigStore? = null

        @JvmStatic
        fun getInstance(context: Context): AdManagerConfigStore = LoaderHelper.getInstance(context)
    }

}
