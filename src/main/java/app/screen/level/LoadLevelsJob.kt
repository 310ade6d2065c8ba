/*
 * Loads the one-line levels once, watches the unlock table through a Room flow, and writes each
 * merged result into the view model's levelsState. Collection goes on until the calling coroutine
 * is cancelled.
 */
package app.screen.level

import androidx.room.CoroutinesRoom
import kotlinx.coroutines.CoroutineScope
import androidx.room.RoomSQLiteQuery
import app.work.constraints.ChallengeStateMapper
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import app.challenge.dao.query
import app.challenge.loadOneLineLevels

class LoadLevelsJob(private val viewModel: OneLineLevelListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        val levelDao = repo.topicDao
        val unlockDao = repo.loadOneLineLevels()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM one_line_level_unlock", 0)
        // Passing the table name makes Room re-run the query whenever one_line_level_unlock
        // changes, so new unlocks reach the merged list.
        val unlockFlow = CoroutinesRoom.createFlow(levelDao.database, false, arrayOf("one_line_level_unlock")) { levelDao.query(query) }
        // Merge the level list with the unlock table and publish every result.
        combine(flowOf(unlockDao), unlockFlow, ChallengeStateMapper::mergeOneLineLevels).collect { value -> viewModel.levelsState.value = value }
    }
}
