package com.evnelia.color.challenge.presentation

import androidx.core.content.FileProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.util.ReflectionHelpers

/** Sets (or drops, with null) a key in the Firebase RC stand-in's values. */
@Suppress("UNCHECKED_CAST")
internal fun remoteFlag(key: String, value: String?) {
    val field = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
    val map = field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    synchronized(map) { if (value == null) map.remove(key) else map[key] = value }
}

/** FileProvider keeps each authority's paths in a static cache: one test's folders must not stand for the next test's. */
internal fun forgetFileProviderRoots() =
    ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
