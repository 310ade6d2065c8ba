/*
 * Builds the objects used across the app, with one class standing in for thirty separate
 * two-argument functions. The constructor's `moduleIndex` chooses the branch that `invoke` runs,
 * and the companion keeps one shared instance per index, from 0 to 29. Index 0 completes an update
 * message with a failure, and indexes 1 to 29 each return one new object. Most builders get their
 * collaborators by passing a class to `t.a`, so the type asked for must be obtainable through `t`
 * before that builder runs.
 */
package app.callback

import app.challenge.BrainGymStageRepository
import app.challenge.ChallengeRecordRepository
import app.challenge.FileDownloader
import app.challenge.FillChallengeRepository
import app.challenge.OnboardSourceLoader
import app.challenge.OneLineLevelRepository
import app.challenge.SenseTopicRepository
import app.challenge.dao.ChallengeDao
import app.challenge.dao.ChallengeRecordDao
import app.challenge.dao.ChallengeTopicDao
import app.challenge.dao.LevelDao
import app.challenge.dao.StageDao
import app.challenge.dao.TopicDao
import app.challenge.viewmodel.ChallengeViewModel
import app.galromex.levelplay.SenseLevelPlayViewModel
import app.config.RemoteUrlService
import app.data.prefs.AppFileManager
import app.data.prefs.PermissionChecker
import app.data.migration.Migrations
import app.data.prefs.AppPreferences
import app.data.prefs.PreferencesStorage
import app.sound.MusicPlayer
import app.sound.SoundPlayer
import app.sound.VibrationHelper
import color.sense.ui.SenseResultViewModel
import com.evnelia.color.challenge.core.appdb.AppDatabase
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import network.GithubRawInterceptor
import sense.preview.SensePreviewViewModel

// Index 0 fails an update whose message was never delivered; the other indices are dependency definitions.
class KoinDefinitionLambda(val moduleIndex: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * The meaning of `p1` and `p2` depends on the index, and each cast throws ClassCastException
     * if a caller passes the wrong type. Indexes 26 to 29 also read positional values from `p2`.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (moduleIndex) {
            // Only an UpdateMsg is acted on, and any other Msg falls through to return Unit.
            0 -> {
                val msg = p1 as Msg
                val e = p2 as Throwable?
                if (msg is UpdateMsg) {
                    // With no throwable supplied, a CancellationException with a fixed message
                    // takes its place, so the completion always receives a non-null exception.
                    val exception = e ?: java.util.concurrent.CancellationException("DataStore scope was cancelled before updateData could complete")
                    val tx = msg.completion as fp.o_2
                    val next = fp.q_2(false, exception)
                    var token: Any?
                    // Retry only while the completion asks for another attempt
                    do {
                        token = tx.c0(tx.M(), next)
                    } while (token !== kotlin.jvm.internal.a0_2.a && token !== kotlin.jvm.internal.a0_2.b && token === kotlin.jvm.internal.a0_2.c)
                }
                Unit
            }

            1 -> {
                val t = p1 as zq.b_2
                // Both DAOs are obtained by class, so ChallengeDao and ChallengeTopicDao must each
                // be obtainable through `t` when this runs.
                FillChallengeRepository(
                    t.a(null, ChallengeDao::class, null) as ChallengeDao,
                    t.a(null, ChallengeTopicDao::class, null) as ChallengeTopicDao
                )
            }

            2 -> {
                val t = p1 as zq.b_2
                FileDownloader(
                    t.a(null, RemoteUrlService::class, null) as RemoteUrlService,
                    t.a(null, AppFileManager::class, null) as AppFileManager
                )
            }

            3 -> {
                val t = p1 as zq.b_2
                ChallengeRecordRepository(t.a(null, ChallengeRecordDao::class, null) as ChallengeRecordDao)
            }

            4 -> {
                val t = p1 as zq.b_2
                SenseTopicRepository(t.a(null, TopicDao::class, null) as TopicDao)
            }

            5 -> {
                val t = p1 as zq.b_2
                OneLineLevelRepository(t.a(null, LevelDao::class, null) as LevelDao)
            }

            6 -> {
                // Takes no collaborators and ignores both arguments.
                OnboardSourceLoader()
            }

            7 -> {
                val t = p1 as zq.b_2
                BrainGymStageRepository(t.a(null, StageDao::class, null) as StageDao)
            }

            8 -> {
                val t = p1 as zq.b_2
                // Indexes 8, 9 and 21 to 25 each pass the value that `h_2.f` derives from `t` into
                // a constructor or builder.
                PreferencesStorage(com.facebook.appevents.h_2.f(t))
            }

            9 -> {
                val t = p1 as zq.b_2
                // The builder is given the name "cc_db" and the AppDatabase class, then receives
                // the three migrations in the order written before `b()` returns the database.
                val builder = be.i_2.K(com.facebook.appevents.h_2.f(t), AppDatabase::class.java, "cc_db")
                builder.a(Migrations.first)
                builder.a(Migrations.second)
                builder.a(Migrations.third)
                builder.b() as AppDatabase
            }

            // Indexes 10 to 15 each obtain AppDatabase by class and call one DAO getter on it, so
            // every DAO comes from whatever database instance that lookup returns.
            10 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).challengeDao()
            }

            11 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).challengeTopicDao()
            }

            12 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).challengeRecordDao()
            }

            13 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).topicDao()
            }

            14 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).levelDao()
            }

            15 -> {
                val t = p1 as zq.b_2
                (t.a(null, AppDatabase::class, null) as AppDatabase).stageDao()
            }

            16 -> {
                val t = p1 as zq.b_2
                // Wraps the PreferencesStorage that index 8 builds, obtained here by class.
                AppPreferences(t.a(null, PreferencesStorage::class, null) as PreferencesStorage)
            }

            17 -> {
                GithubRawInterceptor()
            }

            18 -> {
                val t = p1 as zq.b_2
                // Adds the GithubRawInterceptor obtained by class to the builder's `d` list, and
                // sets two 30-second durations: one through `a(...)` and one stored in field `A`.
                vp.g0_2(vp.f0_2().apply {
                    d.add(t.a(null, GithubRawInterceptor::class, null) as GithubRawInterceptor)
                    this.a(30L, TimeUnit.SECONDS)
                    this.A = wp.b_2.b(30L, TimeUnit.SECONDS)
                })
            }

            19 -> {
                val t = p1 as zq.b_2
                // Sets a fixed base address with `h(...)`, sets `b` to the `vp.g0_2` instance
                // obtained by class, appends one object to the `d` list, and calls `i()` to
                // produce the result.
                p6.b_2(2).apply {
                    this.h("https://content.example/themes-data/main/")
                    this.b = t.a(null, vp.g0_2::class, null) as vp.g0_2
                    (d as MutableList<Any?>).add(dr.a_2(ml.z_2(rh.o_2().apply { this.a(ml.a_2(6)) })))
                }.i()
            }

            20 -> {
                val t = p1 as zq.b_2
                (t.a(null, br.q0_2::class, null) as br.q0_2).b(RemoteUrlService::class.java) as RemoteUrlService
            }

            21 -> {
                val t = p1 as zq.b_2
                AppFileManager(com.facebook.appevents.h_2.f(t))
            }

            22 -> {
                val t = p1 as zq.b_2
                PermissionChecker(com.facebook.appevents.h_2.f(t))
            }

            23 -> {
                val t = p1 as zq.b_2
                MusicPlayer(com.facebook.appevents.h_2.f(t))
            }

            24 -> {
                val t = p1 as zq.b_2
                SoundPlayer(com.facebook.appevents.h_2.f(t))
            }

            25 -> {
                val t = p1 as zq.b_2
                VibrationHelper(com.facebook.appevents.h_2.f(t))
            }

            26 -> {
                val t = p1 as zq.b_2
                // Position 0 of the parameter holder must be a String, or the cast fails before
                // the view model is built.
                val u = p2 as wq.a_2
                SenseResultViewModel(
                    u.a(0) as String,
                    t.a(null, SenseTopicRepository::class, null) as SenseTopicRepository
                )
            }

            27 -> {
                val t = p1 as zq.b_2
                val u = p2 as wq.a_2
                // Position 1 accepts any Number and is converted with toInt(), so a Long 5 becomes
                // 5 and a Double 2.7 becomes 2.
                SensePreviewViewModel(
                    u.a(0) as String,
                    (u.a(1) as Number).toInt(),
                    t.a(null, SenseTopicRepository::class, null) as SenseTopicRepository
                )
            }

            28 -> {
                val t = p1 as zq.b_2
                val u = p2 as wq.a_2
                SenseLevelPlayViewModel(
                    u.a(0) as String,
                    (u.a(1) as Number).toInt(),
                    t.a(null, SenseTopicRepository::class, null) as SenseTopicRepository
                )
            }

            else -> { // 29
                val t = p1 as zq.b_2
                val u = p2 as wq.a_2
                // Index 29 is also what any index outside 0 to 28 reaches through `else`. It needs
                // a String, a Number and a String at positions 0 to 2, plus three collaborators
                // obtained by class.
                ChallengeViewModel(
                    u.a(0) as String,
                    (u.a(1) as Number).toInt(),
                    u.a(2) as String,
                    t.a(null, SenseTopicRepository::class, null) as SenseTopicRepository,
                    t.a(null, ChallengeRecordRepository::class, null) as ChallengeRecordRepository,
                    t.a(null, AppFileManager::class, null) as AppFileManager
                )
            }
        }
    }

    /**
     * The argument given to each field selects the branch of `invoke` that it runs. The field
     * `topicViewModel` holds index 28, which builds a SenseLevelPlayViewModel.
     */
    companion object {
        /**
         * Index 0 is the only entry that returns Unit instead of a built object.
         */
        @JvmField val cancelUndeliveredUpdate = KoinDefinitionLambda(0)
        @JvmField val fillChallengeRepository = KoinDefinitionLambda(1)
        @JvmField val fileDownloader = KoinDefinitionLambda(2)
        @JvmField val challengeRecordRepository = KoinDefinitionLambda(3)
        @JvmField val senseTopicRepository = KoinDefinitionLambda(4)
        @JvmField val oneLineLevelRepository = KoinDefinitionLambda(5)
        @JvmField val onboardSourceLoader = KoinDefinitionLambda(6)
        @JvmField val brainGymStageRepository = KoinDefinitionLambda(7)
        @JvmField val preferencesStorage = KoinDefinitionLambda(8)
        @JvmField val appDatabase = KoinDefinitionLambda(9)
        @JvmField val challengeDao = KoinDefinitionLambda(10)
        @JvmField val challengeTopicDao = KoinDefinitionLambda(11)
        @JvmField val challengeRecordDao = KoinDefinitionLambda(12)
        @JvmField val topicDao = KoinDefinitionLambda(13)
        @JvmField val levelDao = KoinDefinitionLambda(14)
        @JvmField val stageDao = KoinDefinitionLambda(15)
        @JvmField val appPreferences = KoinDefinitionLambda(16)
        @JvmField val githubRawInterceptor = KoinDefinitionLambda(17)
        @JvmField val httpClient = KoinDefinitionLambda(18)
        @JvmField val apiClient = KoinDefinitionLambda(19)
        @JvmField val remoteUrlService = KoinDefinitionLambda(20)
        @JvmField val appFileManager = KoinDefinitionLambda(21)
        @JvmField val permissionChecker = KoinDefinitionLambda(22)
        @JvmField val musicPlayer = KoinDefinitionLambda(23)
        @JvmField val soundPlayer = KoinDefinitionLambda(24)
        @JvmField val vibrationHelper = KoinDefinitionLambda(25)
        @JvmField val senseResultViewModel = KoinDefinitionLambda(26)
        @JvmField val sensePreviewViewModel = KoinDefinitionLambda(27)
        @JvmField val topicViewModel = KoinDefinitionLambda(28)
        @JvmField val challengeViewModel = KoinDefinitionLambda(29)
    }
}
