package app.challenge.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as roomQuery
import com.evnelia.color.challenge.data.local.entity.UnlockOneLineLevelEntity

/** Reads one_line_level_unlock rows for a query over that table; the query stays held, so a flow can re-run it. */
fun TopicDao.query(query: RoomSQLiteQuery): List<UnlockOneLineLevelEntity> {
    val cursor = roomQuery(database, query, false, null)
    try {
        val id = getColumnIndexOrThrow(cursor, "id")
        val level = getColumnIndexOrThrow(cursor, "levelId")
        val rows = ArrayList<UnlockOneLineLevelEntity>(cursor.count)
        while (cursor.moveToNext()) {
            rows.add(UnlockOneLineLevelEntity(cursor.getInt(id), cursor.getInt(level)))
        }
        return rows
    } finally {
        cursor.close()
    }
}
