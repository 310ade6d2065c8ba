package cache

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor

/** media3's least-recently-used evictor for the video cache. */
typealias LruCacheEvictor = LeastRecentlyUsedCacheEvictor

/** The evictor MainApplication builds: at most 100 MB of cached video. */
fun LruCacheEvictor(): LruCacheEvictor = LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)
