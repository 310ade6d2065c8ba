/*
 * Checks the app's data layer against a fresh in-memory Room database and the bundled content.
 * Static loaders parse the shipped topics, challenges and remote-config defaults. Each repository
 * test writes through its DAO and reads the result back. Every test instance gets its own
 * database, which is closed after the test together with Koin, so no rows or app state carry over
 * between tests.
 */
package app.challenge

import androidx.room.Room
import app.config.RemoteConfigReader
import com.evnelia.color.challenge.core.appdb.AppDatabase
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.FillChallengeWin
import com.evnelia.color.challenge.domain.model.SenseTopic
import app.library.records.TipsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from an empty
     * database. Main-thread queries are allowed because runBlocking runs the DAO calls on the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() {
        db.close()
        // Robolectric creates the application for each test, and the application starts Koin;
        // stopping Koin here lets the next test's application start it again.
        stopKoin()
    }

    @Test
    fun shippedContentParsesIntoTheModels() {
        val topics = FillChallengeRepository.loadTopics()
        assertTrue(topics.isNotEmpty())
        assertTrue(FillChallengeRepository.getChallengesForTopic(topics.first().id).isNotEmpty())
        // An unknown topic id yields an empty list rather than an error.
        assertTrue(FillChallengeRepository.getChallengesForTopic("no-such-topic").isEmpty())
        assertTrue(RemoteConfigReader.getViralFilters().isNotEmpty())
        assertTrue(RemoteConfigReader.getOneLineStages().isNotEmpty())
    }

    @Test
    fun aWinIsSavedAndReadBackForItsOwnTopic() = runBlocking {
        val repository = FillChallengeRepository(db.getConfigEnableFeatureDao(), db.getUnlockFillLevelDao())
        assertNull(repository.getChallengeWin(3, "animals"))
        repository.saveChallengeWin(FillChallengeWin(challengeId = 3, topicId = "animals", win = 1))
        assertEquals(1, repository.getChallengeWin(3, "animals")!!.win)
        // Wins are keyed by challenge id and topic id together, so challenge 3 saved under
        // "animals" is still absent under "food".
        assertNull(repository.getChallengeWin(3, "food"))
    }

    @Test
    fun recordsAreListedNewestFirstAndFoundById() = runBlocking {
        val repository = ChallengeRecordRepository(db.getFillChallengeWinDao())
        // insertRecord's result is cast to Number and converted with toInt, so it can be compared
        // with the ids of the listed records.
        val older = repository.insertRecord(ChallengeRecord(path = "/files/video/a.mp4")) as Number
        val newer = repository.insertRecord(ChallengeRecord(path = "/files/video/b.mp4")) as Number
        // The records flow may emit before both rows are visible, so first waits for a two-item
        // list and gives up after ten seconds.
        val listed = withTimeout(10_000) { TipsViewModel(repository).records.first { it.size == 2 } }
        assertEquals(listOf(newer.toInt(), older.toInt()), listed.map { it.id })
        assertEquals("/files/video/a.mp4", repository.findRecordById(older.toInt())!!.path)
        // One past the newest id was never inserted, so the lookup finds nothing.
        assertNull(repository.findRecordById(newer.toInt() + 1))
    }

    @Test
    fun aSenseLevelUnlocksInItsOwnTopicOnly() = runBlocking {
        val repository = SenseTopicRepository(db.getUnlockSenseLevelDao())
        val (first, second) = SenseTopicRepository.loadSenseTopics().filterIsInstance<SenseTopic>()
        // A sense topic starts with level 1 unlocked and level 2 locked; unlocking level 2 of the
        // first topic leaves the second topic at true, false.
        assertEquals(listOf(true, false), repository.getSenseLevels(first.id).map { it.unlock })
        repository.unlockSenseLevel(2, first.id)
        assertEquals(listOf(true, true), repository.getSenseLevels(first.id).map { it.unlock })
        assertEquals(listOf(true, false), repository.getSenseLevels(second.id).map { it.unlock })
    }

    @Test
    fun aSavedStageOpensTheNextOne() = runBlocking {
        val repository = BrainGymStageRepository(db.getChallengeRecordDao())
        // With nothing saved, loadCurrentStage returns a first stage. Once that stage is saved as
        // done, the next load returns a different level and stage pair, while findStage still
        // returns the saved one.
        val first = repository.loadCurrentStage()!!
        repository.saveStage(first.level, first.stage, true)
        val next = repository.loadCurrentStage()!!
        assertTrue(next.level to next.stage != first.level to first.stage)
        assertEquals(first.level to first.stage, repository.findStage(first.level, first.stage).let { it!!.level to it.stage })
    }
}
