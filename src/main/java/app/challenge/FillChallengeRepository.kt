/*
 * Keeps fill-challenge wins in the fill_challenge_win table and builds topics, with their
 * challenges, from the "topics" config JSON. The instance methods cast dao to FillChallengeWinDao,
 * then run a bound query or a writer through CoroutinesRoom, mapping between FillChallengeWin and
 * its entity field by field. The companion methods keep no state, so each call reads and parses
 * the JSON again.
 */
package app.challenge

import android.os.CancellationSignal
import app.challenge.dao.ChallengeTopicDao
import app.challenge.dao.ConfigEnableFeatureDao
import app.challenge.dao.FillChallengeWinDao
import app.challenge.dao.FillChallengeWinQuery
import app.challenge.dao.FillChallengeWinWriter
import config.ConfigReader
import androidx.room.CoroutinesRoom
import com.evnelia.color.challenge.data.local.entity.FillChallengeWinEntity
import com.evnelia.color.challenge.data.remote.dto.FillTopicDto
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.FillChallengeWin
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.domain.model.PaintBucket
import com.evnelia.color.challenge.domain.model.PainterPosition
import androidx.room.RoomSQLiteQuery
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Wins are stored through dao, which must also be a FillChallengeWinDao. Topics and challenges are
 * parsed from the "topics" JSON read by ConfigReader.
 */
class FillChallengeRepository(
    val dao: ConfigEnableFeatureDao,
    topicDao: ChallengeTopicDao
) {
    suspend fun getChallengeWin(challengeId: Int, topicId: String): FillChallengeWin? {
        // The cast throws ClassCastException if the dao that was passed in does not also implement
        // FillChallengeWinDao.
        val winDao = dao as FillChallengeWinDao
        // LIMIT 1 returns a single row when several share the same challengeId and topicId. When
        // no row matches, the result is null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM fill_challenge_win WHERE challengeId = ? AND topicId = ? LIMIT 1", 2)
        query.bindLong(1, challengeId.toLong())
        query.bindString(2, topicId)
        val signal = CancellationSignal()
        val entity = CoroutinesRoom.execute(winDao.database, false, signal, FillChallengeWinQuery(winDao, query, 1)) as FillChallengeWinEntity?
        return entity?.run {
            // this. is required here because the parameters challengeId and topicId shadow the
            // entity's fields inside run.
            FillChallengeWin(id = id, challengeId = this.challengeId, topicId = this.topicId, win = win)
        }
    }

    /**
     * Differs from replaceChallengeWin only in the writer's last argument, which is 0 here and 1
     * there. Both writes run in a transaction.
     */
    suspend fun saveChallengeWin(challenge: FillChallengeWin) {
        val winDao = dao as FillChallengeWinDao
        CoroutinesRoom.execute(
            winDao.database, true,
            FillChallengeWinWriter(
                winDao,
                FillChallengeWinEntity(
                    id = challenge.id,
                    challengeId = challenge.challengeId,
                    topicId = challenge.topicId,
                    win = challenge.win,
                ),
                0,
            ),
        )
    }

    suspend fun replaceChallengeWin(challenge: FillChallengeWin) {
        val winDao = dao as FillChallengeWinDao
        CoroutinesRoom.execute(
            winDao.database, true,
            FillChallengeWinWriter(
                winDao,
                FillChallengeWinEntity(
                    id = challenge.id,
                    challengeId = challenge.challengeId,
                    topicId = challenge.topicId,
                    win = challenge.win,
                ),
                1,
            ),
        )
    }

    companion object {
        @JvmStatic
        fun getChallengesForTopic(topicId: String): List<FillChallenge> {
            return loadTopics().find { it.id == topicId }?.challenges
                ?: emptyList()
        }

        @JvmStatic
        fun loadTopics(): List<FillTopic> {
            val json = ConfigReader(18).read("topics")
            // A blank config yields no topics and never reaches the parser.
            val dto: List<FillTopicDto> = if (json.isBlank()) {
                emptyList()
            } else {
                val builder = Moshi.Builder()
                builder.add(KotlinJsonAdapterFactory())
                // If the parse returns null, the result falls back to an empty list, so callers
                // never get null.
                @Suppress("UNCHECKED_CAST")
                (builder.build()
                    .adapter<List<FillTopicDto>>(Types.newParameterizedType(List::class.java, FillTopicDto::class.java))
                    .fromJson(json) as List<FillTopicDto>?) ?: emptyList()
            }
            // Each DTO level maps one to one onto the domain model. Only a bucket's position
            // changes form, from a string through PainterPosition.fromString.
            return dto.map { t ->
                FillTopic(
                    id = t.id,
                    name = t.name,
                    thumbnail = t.thumbnail,
                    challenges = t.challenges.map { c ->
                        FillChallenge(
                            id = c.id,
                            topicId = c.topicId,
                            thumbnail = c.thumbnail,
                            foreground = c.foreground,
                            buckets = c.buckets.map { b ->
                                PaintBucket(
                                    index = b.index,
                                    hexColor = b.hexColor,
                                    background = b.background,
                                    position = PainterPosition.fromString(b.position),
                                )
                            },
                            answers = c.answers,
                            win = c.win,
                        )
                    },
                )
            }
        }
    }
}
