package cache

import androidx.media3.datasource.cache.SimpleCache

/** The video cache MainApplication builds: media3's SimpleCache. */
typealias MediaCache = SimpleCache
