/*
 * Holds the Room database that StageQuery reads from, plus an insert adapter built for this
 * instance and database.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;

import androidx.room.RoomDatabase;

public final class StageDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public StageDao(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 7);
    }
}
