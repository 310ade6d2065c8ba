package app.screen.onboard

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.challenge.FillChallengeRepository
import app.challenge.dao.FillChallengeWinDao as FillChallengeDaoImpl
import app.challenge.dao.FillChallengeWinQuery
import app.work.constraints.ChallengeStateMapper
import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

/**
 * Loads the challenges of one topic, combines them with the won challenges
 * stored in the database and passes the result to the view model.
 */
class TopicChallengesLoader(
    private val viewModel: TopicChallengesViewModel,
    private val topicId: String

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // An unknown topicId gives an empty challenge list instead of failing.
        val topic =
            FillChallengeRepository.loadTopics().firstOrNull { it.id == topicId }?.challenges
                ?: emptyList()
        // Observes every row of the won challenges table
        val dao = repository.dao as FillChallengeDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fill_challenge_win", 0)
        // Room re-runs this query whenever fill_challenge_win changes, so each new win re-emits
        // the combined result.
        val wins = CoroutinesRoom.createFlow(
            dao.database,
            false,
            arrayOf("fill_challenge_win"),
            FillChallengeWinQuery(dao, query, 0)
        )
        // The topic list is emitted once, and combine reuses it for every wins emission.
        // Collection runs until the calling scope is cancelled.
        combine(flowOf(topic), wins) { challenges, rows -> @Suppress("UNCHECKED_CAST") ChallengeStateMapper.mergeFillWins(challenges, rows as List<FillChallengeWinEntity>) }
            .collect { viewModel.uiState.value = it }
    }
}
