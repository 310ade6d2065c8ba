/*
 * Builds an insert adapter for this instance and database but keeps no reference to either.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;

import androidx.room.RoomDatabase;

public final class ChallengeTopicDao {

    public ChallengeTopicDao(RoomDatabase __db) {
        super();
        new EntityInsertAdapter(this, __db, 10);
    }
}
