package app.challenge

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.evnelia.color.challenge.data.local.entity.UnlockSenseLevelEntity
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.domain.model.SenseTopic
import java.util.concurrent.Callable

/*
 * The members the screens call on the two Java repositories as on Kotlin classes: instance calls of
 * their static loaders and named arguments (their continuation-taking unlocks already read as suspend).
 */

@Suppress("UNCHECKED_CAST")
fun OneLineLevelRepository.loadOneLineLevels(): List<OneLineLevel> =
    OneLineLevelRepository.loadOneLineLevels() as List<OneLineLevel>

fun OneLineLevelRepository.findOneLineLevel(levelId: Int): OneLineLevel = OneLineLevelRepository.findOneLineLevel(levelId)

fun SenseTopicRepository.findSenseTopic(topicId: String): SenseTopic = SenseTopicRepository.findSenseTopic(topicId)

/**
 * The topic's levels with their unlock flag: level 1 is always open, any other level once a
 * sense_level_unlock row names it (the rule of ChallengeStateMapper.mergeSenseLevels).
 */
suspend fun SenseTopicRepository.getSenseLevels(topicId: String): List<SenseLevel> {
    val levels = findSenseTopic(topicId).levels
    val query = RoomSQLiteQuery.acquire("SELECT * FROM sense_level_unlock WHERE topicId = ?", 1)
    query.bindString(1, topicId)
    val database = challengeDao.database
    val unlocks: List<UnlockSenseLevelEntity> = CoroutinesRoom.execute(database, false, CancellationSignal(), Callable<List<UnlockSenseLevelEntity>> {
        val cursor = query(database, query, false, null)
        try {
            val id = getColumnIndexOrThrow(cursor, "id")
            val topic = getColumnIndexOrThrow(cursor, "topicId")
            val level = getColumnIndexOrThrow(cursor, "levelId")
            val rows = ArrayList<UnlockSenseLevelEntity>(cursor.count)
            while (cursor.moveToNext()) {
                rows.add(UnlockSenseLevelEntity(cursor.getInt(id), cursor.getString(topic), cursor.getInt(level)))
            }
            rows
        } finally {
            cursor.close()
            query.release()
        }
    })
    return levels.map { level -> level.copy(unlock = level.id == 1 || unlocks.any { unlock -> unlock.levelId == level.id }) }
}

fun FillChallengeRepository.getChallengesForTopic(topicId: String): List<FillChallenge> =
    FillChallengeRepository.getChallengesForTopic(topicId)

fun FillChallengeRepository.loadTopics(): List<FillTopic> = FillChallengeRepository.loadTopics()
