package com.evnelia.color.challenge.presentation

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Sets (or drops, with null) a key in the Firebase RC stand-in's values. */
@Suppress("UNCHECKED_CAST")
internal fun remoteFlag(key: String, value: String?) {
    val field = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
    val map = field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    synchronized(map) { if (value == null) map.remove(key) else map[key] = value }
}
