/*
 * Runs a prepared Room query over stage rows and maps each row's stage, level and completed
 * columns into Stage objects. Kinds 0 and 1 return a list through queryStages, and any other kind
 * returns the first row as one Stage or null. The cursor is closed on every path; the query is
 * released after reading for every kind but 0, and by finalize for kind 0.
 */
package app.challenge.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import com.evnelia.color.challenge.domain.model.oneline_game.Stage;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StageQuery implements Callable<Object> {
    // Selects which variant of the stage query runs and who releases the query.
    public final int kind;
    public final RoomSQLiteQuery query;
    public final StageDao stageDao;

    /**
     * Both branches build the same list; the default branch, reached by kind 1, also releases the
     * query once the cursor is closed.
     */
    public final ArrayList<Stage> queryStages() {
        switch (this.kind) {
            case 0:
                Cursor cur = DBUtil.query(this.stageDao.database, query, false, null);
                try {
                    // getColumnIndexOrThrow fails fast if the query does not return columns named
                    // stage, level and completed.
                    int stageColIndex = CursorUtil.getColumnIndexOrThrow(cur, "stage");
                    int stageIntColName = CursorUtil.getColumnIndexOrThrow(cur, "level");
                    int stageCompletedColIndex = CursorUtil.getColumnIndexOrThrow(cur, "completed");
                    ArrayList _result = new ArrayList(cur.getCount());
                    while (cur.moveToNext()) {
                        int _item = cur.getInt(stageColIndex);
                        int _item_1 = cur.getInt(stageIntColName);
                        boolean _tmp;
                        // completed is stored as an int: 0 becomes false, and any other value,
                        // such as 1 or -1, becomes true.
                        if (cur.getInt(stageCompletedColIndex) != 0) {
                            _tmp = true;
                        } else {
                            _tmp = false;
                        }
                        // Stage takes the stage value, the level value and the completed flag in
                        // that order.
                        _result.add(new Stage(_item, _item_1, _tmp));
                    }
                    // An empty result gives an empty list; the query is not released on this path.
                    return _result;
                } finally {
                    cur.close();
                }
            default:
                Cursor cur2 = DBUtil.query(this.stageDao.database, query, false, null);
                try {
                    int stageColIndex2 = CursorUtil.getColumnIndexOrThrow(cur2, "stage");
                    int stageIntColName2 = CursorUtil.getColumnIndexOrThrow(cur2, "level");
                    int stageCompletedColIndex2 = CursorUtil.getColumnIndexOrThrow(cur2, "completed");
                    ArrayList _result2 = new ArrayList(cur2.getCount());
                    while (cur2.moveToNext()) {
                        int _item2 = cur2.getInt(stageColIndex2);
                        int _item_12 = cur2.getInt(stageIntColName2);
                        boolean _tmp2;
                        if (cur2.getInt(stageCompletedColIndex2) != 0) {
                            _tmp2 = true;
                        } else {
                            _tmp2 = false;
                        }
                        _result2.add(new Stage(_item2, _item_12, _tmp2));
                    }
                    return _result2;
                } finally {
                    cur2.close();
                    this.query.release();
                }
        }
    }

    public StageQuery(StageDao stageDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.stageDao = stageDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share queryStages, which switches on kind again to decide whether
                // to release the query.
                return queryStages();
            case 1:
                return queryStages();
            default:
                Cursor cursorCreateMessage = DBUtil.query(this.stageDao.database, this.query, false, null);
                Stage stage = null;
                try {
                    int colIndex = CursorUtil.getColumnIndexOrThrow(cursorCreateMessage, "stage");
                    int colName = CursorUtil.getColumnIndexOrThrow(cursorCreateMessage, "level");
                    int colIndex_1 = CursorUtil.getColumnIndexOrThrow(cursorCreateMessage, "completed");
                    // Only the first row is read; an empty result returns null and extra rows are
                    // ignored.
                    if (cursorCreateMessage.moveToFirst()) {
                        int stageValue = cursorCreateMessage.getInt(colIndex);
                        int levelValue = cursorCreateMessage.getInt(colName);
                        boolean completed = false;
                        if (cursorCreateMessage.getInt(colIndex_1) != 0) {
                            completed = true;
                        }
                        stage = new Stage(stageValue, levelValue, completed);
                    }
                    return stage;
                } finally {
                    cursorCreateMessage.close();
                    // The query is released even if reading throws.
                    this.query.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            // Kind 0 is the only kind whose query is not released in call, so it is released here
            // when the object is finalized.
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
