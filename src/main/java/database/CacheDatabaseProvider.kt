package database

import androidx.media3.database.StandaloneDatabaseProvider

/** The database that media3's video cache keeps its index in. */
typealias CacheDatabaseProvider = StandaloneDatabaseProvider
