/*
 * Builds and opens the app's SQLite database through Room and hands out its DAOs. createOpenHelper
 * wires a RoomOpenHelper delegate that creates the six tables on a fresh install, drops them on
 * demand, checks the stored identity hash and starts invalidation tracking on open; the configured
 * factory then makes the helper. The TABLES array drives dropAllTables, the invalidation tracker
 * and clearAllTables alike, so those three cover the same six tables. Each DAO accessor creates
 * its DAO on the first call and returns that one instance afterwards.
 */
package com.evnelia.color.challenge.core.appdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.challenge.dao.ChallengeDao;
import app.challenge.dao.ChallengeRecordDao;
import app.challenge.dao.ChallengeTopicDao;
import app.challenge.dao.ConfigEnableFeatureDao;
import app.challenge.dao.FillChallengeWinDao;
import app.challenge.dao.StageDao;
import app.challenge.dao.TopicDao;
import app.data.migration.Migrations;

import java.util.HashMap;

/**
 * The Room implementation of AppDatabase that Room.databaseBuilder looks up by name, written in the
 * shape room-compiler gives it, over the recovered DAO classes. Schema version 4 (see Migrations).
 * Each accessor answers its declared DAO type (the accessor names do not match their types).
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Lazily created DAOs; volatile makes an instance written under the lock visible to threads
     * that read it without locking.
     */
    private volatile ChallengeRecordDao challengeRecordDao;
    private volatile StageDao stageDao;
    private volatile ChallengeTopicDao challengeTopicDao;
    private volatile TopicDao topicDao;
    private volatile ChallengeDao challengeDao;
    private volatile FillChallengeWinDao fillChallengeWinDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Version 4 is what Room compares with the file's stored version to decide on migration;
        // the two trailing strings are the identity hash expected in room_master_table and its
        // legacy form.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(Migrations.CREATE_FILL_CHALLENGE_WIN);
                db.execSQL(Migrations.CREATE_CHALLENGE_RECORD);
                db.execSQL(Migrations.CREATE_FILL_LEVEL_UNLOCK);
                db.execSQL(Migrations.CREATE_SENSE_LEVEL_UNLOCK);
                db.execSQL(Migrations.CREATE_ONE_LINE_LEVEL_UNLOCK);
                db.execSQL(Migrations.CREATE_BRAIN_GYM_STAGE);
                // room_master_table stores the identity hash RoomOpenHelper reads on each open; a
                // stored hash matching neither 'cc_db_v4' string makes the open fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc_db_v4')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // IF EXISTS lets the drop run over a database that lacks some of these tables.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase holds the open handle; internalInitInvalidationTracker then prepares
                // change tracking on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                // Room's triggers that keep FTS tables in sync are removed before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every open passes validation, since no table or column is checked here.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cc_db_v4", "cc_db_v4");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    private static final String[] TABLES = {"fill_challenge_win", "challenge_record", "fill_level_unlock",
            "sense_level_unlock", "one_line_level_unlock", "brain_gym_stage"};

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; observers can watch only the six
        // names in TABLES.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the deletes commit, a full WAL checkpoint moves the changes into the main
            // file; VACUUM then shrinks it, and runs only outside a transaction because SQLite
            // rejects VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Every accessor follows this pattern: a check without the lock, then a second check under it,
     * so concurrent first calls still build only one DAO.
     */
    @Override
    @NonNull
    public ChallengeRecordDao getFillChallengeWinDao() {
        if (challengeRecordDao == null) {
            synchronized (this) {
                if (challengeRecordDao == null) {
                    challengeRecordDao = new ChallengeRecordDao(this);
                }
            }
        }
        return challengeRecordDao;
    }

    @Override
    @NonNull
    public StageDao getChallengeRecordDao() {
        if (stageDao == null) {
            synchronized (this) {
                if (stageDao == null) {
                    stageDao = new StageDao(this);
                }
            }
        }
        return stageDao;
    }

    @Override
    @NonNull
    public ChallengeTopicDao getUnlockFillLevelDao() {
        if (challengeTopicDao == null) {
            synchronized (this) {
                if (challengeTopicDao == null) {
                    challengeTopicDao = new ChallengeTopicDao(this);
                }
            }
        }
        return challengeTopicDao;
    }

    @Override
    @NonNull
    public TopicDao getUnlockOneLineLevelDao() {
        if (topicDao == null) {
            synchronized (this) {
                if (topicDao == null) {
                    topicDao = new TopicDao(this);
                }
            }
        }
        return topicDao;
    }

    @Override
    @NonNull
    public ChallengeDao getUnlockSenseLevelDao() {
        if (challengeDao == null) {
            synchronized (this) {
                if (challengeDao == null) {
                    challengeDao = new ChallengeDao(this);
                }
            }
        }
        return challengeDao;
    }

    @Override
    @NonNull
    public ConfigEnableFeatureDao getConfigEnableFeatureDao() {
        // The ConfigEnableFeatureDao returned is a FillChallengeWinDao instance.
        if (fillChallengeWinDao == null) {
            synchronized (this) {
                if (fillChallengeWinDao == null) {
                    fillChallengeWinDao = new FillChallengeWinDao(this);
                }
            }
        }
        return fillChallengeWinDao;
    }
}
