/*
 * Runs a prepared Room query for challenge records and maps each cursor row to a
 * ChallengeRecordEntity, returning one entity when kind is 0 and a list otherwise. Both paths read
 * the same five columns and turn the stored type string into a ChallengeType through
 * ChallengeRecordDao.stringToChallengeType. The cursor is closed whenever call returns or throws;
 * the query is released by call on the single-record path and by finalize when kind is 1.
 */
package app.challenge.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import com.evnelia.color.challenge.data.local.entity.ChallengeRecordEntity;
import com.evnelia.color.challenge.domain.model.ChallengeType;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChallengeRecordQuery implements Callable<Object> {
    public final ChallengeRecordDao challengeRecordDao;
    public final RoomSQLiteQuery query;
    // 0 loads a single record, any other value loads the whole list.
    public final int kind;

    public ChallengeRecordQuery(ChallengeRecordDao challengeRecordDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.challengeRecordDao = challengeRecordDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        ChallengeType challengeType;
        switch (this.kind) {
            case 0: {
                // Column indexes are looked up by name once, before any row is read;
                // getColumnIndexOrThrow throws if the result lacks any of the five columns, so the
                // query must select them under these names.
                Cursor _cursor = DBUtil.query(this.challengeRecordDao.database, this.query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Only the first row is read and extra rows are ignored; an empty result
                    // returns null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        // An unrecognised type string throws IllegalArgumentException out of call,
                        // and the finally block still closes the cursor and releases the query.
                        challengeType = ChallengeRecordDao.stringToChallengeType(this.challengeRecordDao, _cursor.getString(_cursorIndexOfType));
                        ChallengeRecordEntity challengeRecordEntity = new ChallengeRecordEntity(_tmpId, _tmpPath, challengeType, _cursor.getLong(_cursorIndexOfLength), _cursor.getString(_cursorIndexOfTimestamp));
                        return challengeRecordEntity;
                    }
                    return null;
                } finally {
                    _cursor.close();
                    // Release runs on both success and exception, so the query is handed back
                    // after this single read.
                    this.query.release();
                }
            }
            default: {
                Cursor _cursor = DBUtil.query(this.challengeRecordDao.database, this.query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    // Capacity is presized to the row count; an empty result yields an empty list,
                    // not null.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        ChallengeRecordEntity _item;
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        challengeType = ChallengeRecordDao.stringToChallengeType(this.challengeRecordDao, _cursor.getString(_cursorIndexOfType));
                        _item = new ChallengeRecordEntity(_tmpId, _tmpPath, challengeType, _cursor.getLong(_cursorIndexOfLength), _cursor.getString(_cursorIndexOfTimestamp));
                        _result.add(_item);
                    }
                    // This path closes the cursor but leaves the query unreleased; finalize
                    // releases it when kind is 1.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 1 releases the query here; every other kind goes to the default finalize.
        switch (this.kind) {
            case 1:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
