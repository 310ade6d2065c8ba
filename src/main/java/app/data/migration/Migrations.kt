/*
 * Upgrades the "cc_db" schema one version at a time. Room calls each step's migrate on the open
 * database inside its upgrade. Each step either creates tables from the shared CREATE constants or
 * alters a table in place. Because every CREATE uses IF NOT EXISTS, a table that is already
 * present is left untouched.
 */
package app.data.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The schema steps of "cc_db" (version 4). Version 1 held fill_challenge_win and challenge_record;
 * 2 added the fill and sense level unlocks; 3 the one-line level unlocks and the brain-gym stages;
 * 4 the record's date.
 */
object Migrations {
    @JvmField
    val first = object : Migration(1, 2) {
        // Adds both unlock tables; their rows only record which levels are open.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_FILL_LEVEL_UNLOCK)
            db.execSQL(CREATE_SENSE_LEVEL_UNLOCK)
        }
    }

    @JvmField
    val second = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL(CREATE_ONE_LINE_LEVEL_UNLOCK)
            db.execSQL(CREATE_BRAIN_GYM_STAGE)
        }
    }

    @JvmField
    val third = object : Migration(3, 4) {
        // SQLite accepts a NOT NULL column added by ALTER TABLE only with a default, which
        // existing rows then receive.
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE `challenge_record` ADD COLUMN `date` TEXT NOT NULL DEFAULT ''")
        }
    }

    const val CREATE_FILL_CHALLENGE_WIN =
        "CREATE TABLE IF NOT EXISTS `fill_challenge_win` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `challengeId` INTEGER NOT NULL, `topicId` TEXT NOT NULL, `win` INTEGER NOT NULL)"
    /**
     * The date column carries the same default as step 3→4, so fresh and upgraded databases end
     * with matching columns.
     */
    const val CREATE_CHALLENGE_RECORD =
        "CREATE TABLE IF NOT EXISTS `challenge_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `length` INTEGER NOT NULL, `date` TEXT NOT NULL DEFAULT '')"
    const val CREATE_FILL_LEVEL_UNLOCK =
        "CREATE TABLE IF NOT EXISTS `fill_level_unlock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `challengeId` INTEGER NOT NULL)"
    const val CREATE_SENSE_LEVEL_UNLOCK =
        "CREATE TABLE IF NOT EXISTS `sense_level_unlock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `levelId` INTEGER NOT NULL)"
    const val CREATE_ONE_LINE_LEVEL_UNLOCK =
        "CREATE TABLE IF NOT EXISTS `one_line_level_unlock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `levelId` INTEGER NOT NULL)"
    /**
     * The composite key allows one row per (stage, level) pair; inserting that pair again
     * conflicts.
     */
    const val CREATE_BRAIN_GYM_STAGE =
        "CREATE TABLE IF NOT EXISTS `brain_gym_stage` (`stage` INTEGER NOT NULL, `level` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`stage`, `level`))"
}
