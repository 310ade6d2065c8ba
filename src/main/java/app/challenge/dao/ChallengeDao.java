/*
 * Holds a Room database and an insert adapter built for it, both exposed as public fields for
 * other classes to use.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;

import androidx.room.RoomDatabase;

public final class ChallengeDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public ChallengeDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 12);
    }
}
