package config

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import tasks.PendingRunnable

/**
 * The Remote Config accessor that the repositories build as `ConfigReader(18)`: a string value by key.
 * The values fall back to the defaults shipped in res/xml/remote_config_defaults.xml, set once before
 * the first read.
 */
class ConfigReader(@Suppress("UNUSED_PARAMETER") kind: Int) {
    /** The holder of the action run once when a fetch ends (success or failure). */
    val fetchListener: Lazy<PendingRunnable> = lazy { PendingRunnable() }

    fun getString(key: String): String = remoteConfig.getString(key)

    fun read(key: String): String = getString(key)

    fun get(key: String): String = getString(key)

    companion object {
        @JvmStatic
        val remoteConfig: FirebaseRemoteConfig by lazy {
            FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(R.xml.remote_config_defaults) }
        }
    }
}
