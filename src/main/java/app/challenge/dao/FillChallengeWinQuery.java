/*
 * Runs a prepared Room query and maps rows with columns id, challengeId, topicId and win into
 * FillChallengeWinEntity objects, returning a list when kind is 0 and otherwise a single entity or
 * null. The cursor is closed on every exit from call; the single-entity path releases the query
 * itself, while the list path leaves that to finalize.
 */
package app.challenge.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FillChallengeWinQuery implements Callable<Object> {
    public final FillChallengeWinDao dao;
    public final RoomSQLiteQuery query;
    // 0 loads the whole list, any other value loads a single entity.
    public final int kind;

    public FillChallengeWinQuery(FillChallengeWinDao challengeDao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = challengeDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // getColumnIndexOrThrow throws when a column is missing, so the query must select
                // all four columns under these names.
                Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challengeId");
                    int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    int _cursorIndexOfWin = CursorUtil.getColumnIndexOrThrow(_cursor, "win");
                    // An empty result returns an empty list, and rows come back in the order the
                    // query produces them.
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // topicId is read as a string, while id, challengeId and win are read as
                        // ints.
                        FillChallengeWinEntity _item = new FillChallengeWinEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChallengeId), _cursor.getString(_cursorIndexOfTopicId), _cursor.getInt(_cursorIndexOfWin));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            default:
                Cursor _cursor2 = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int _cursorIndexOfId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "id");
                    int _cursorIndexOfChallengeId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "challengeId");
                    int _cursorIndexOfTopicId2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "topicId");
                    int _cursorIndexOfWin2 = CursorUtil.getColumnIndexOrThrow(_cursor2, "win");
                    FillChallengeWinEntity _result2 = null;
                    // Only the first row is used; with no rows the method returns null.
                    if (_cursor2.moveToFirst()) {
                        _result2 = new FillChallengeWinEntity(_cursor2.getInt(_cursorIndexOfId2), _cursor2.getInt(_cursorIndexOfChallengeId2), _cursor2.getString(_cursorIndexOfTopicId2), _cursor2.getInt(_cursorIndexOfWin2));
                    }
                    return _result2;
                } finally {
                    _cursor2.close();
                    // The query is released after one use even when reading throws, unlike the
                    // list path.
                    this.query.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 0 is the list path, which never releases the query in call, so release happens
            // here instead.
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
