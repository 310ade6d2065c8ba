/*
 * Holds a Room database and an insert adapter created for this instance and database, both exposed
 * as public final fields.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;

import androidx.room.RoomDatabase;

public final class TopicDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public TopicDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 11);
    }
}
