/*
 * Holds the Room database plus insert and update adapters for FillChallengeWinEntity rows;
 * FillChallengeWinQuery reads through the database field and FillChallengeWinWriter writes through
 * the adapters.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;
import adapter.EntityUpdateAdapter;

import androidx.room.RoomDatabase;

public final class FillChallengeWinDao implements ConfigEnableFeatureDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public FillChallengeWinDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 9);
        this.updateAdapter = new EntityUpdateAdapter(this, __db, 2);
    }
}
