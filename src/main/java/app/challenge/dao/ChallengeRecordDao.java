/*
 * Holds the Room database with the insert and update adapters that ChallengeRecordWriter uses, and
 * turns stored type strings back into ChallengeType values for ChallengeRecordQuery.
 */
package app.challenge.dao;

import adapter.EntityInsertAdapter;
import adapter.EntityUpdateAdapter;

import androidx.room.RoomDatabase;

import com.evnelia.color.challenge.domain.model.ChallengeType;

public final class ChallengeRecordDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public ChallengeRecordDao(RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 8);
        this.updateAdapter = new EntityUpdateAdapter(this, __db, 1);
    }

    // Maps a stored type name back to its enum constant.
    public static ChallengeType stringToChallengeType(ChallengeRecordDao dao, String value) {
        ChallengeType challengeType;
        // Matching is exact and case-sensitive: "PHOTO" maps to PHOTO, while "photo" or "AUDIO"
        // falls through to the exception; a null value throws NullPointerException here because
        // equals is called on it.
        if (value.equals("PHOTO")) {
            challengeType = ChallengeType.PHOTO;
        } else if (value.equals("VIDEO")) {
            challengeType = ChallengeType.VIDEO;
        } else {
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
        return challengeType;
    }
}
