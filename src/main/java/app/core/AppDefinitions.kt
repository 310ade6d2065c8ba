/*
 * Tells Koin how to build each storage, network, media and colour-sense view-model object. Inside
 * each lambda, get() resolves another definition by its type, and it[i] reads the i-th value a
 * caller passed with parametersOf. Dependencies form chains: the DAOs come from the AppDatabase
 * definition, the repositories take resolved DAOs, OkHttpClient takes the interceptor, Retrofit
 * takes that client, and RemoteUrlService comes from Retrofit. Each type a lambda asks for must
 * also be registered; otherwise resolving that lambda fails at the moment it runs.
 */
package app.core

import player.PlayerHelper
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
import app.challenge.dao.ConfigEnableFeatureDao
import app.challenge.dao.StageDao
import app.challenge.dao.TopicDao
import app.config.RemoteUrlService
import app.data.migration.Migrations
import app.data.prefs.AppFileManager
import app.data.prefs.AppPreferences
import app.data.prefs.PermissionChecker
import app.data.prefs.PreferencesStorage
import app.download.FileDownloadService
import app.sound.MusicPlayer
import app.sound.SoundPlayer
import app.sound.VibrationHelper
import androidx.room.Room
import app.challenge.viewmodel.ChallengeViewModel
import app.galromex.levelplay.SenseLevelPlayViewModel
import color.sense.ui.SenseTopicViewModel
import sense.preview.SenseViewModel
import com.evnelia.color.challenge.core.appdb.AppDatabase
import java.util.concurrent.TimeUnit
import network.GithubRawInterceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * The storage and network definitions of the app's Koin modules (app/navigation/NavigationLambda kinds
 * 27 and 28), in the Koin DSL; app/callback/KoinDefinitionLambda holds the same bodies as the shrunk
 * build's two-argument lambdas. Each repository gets the DAO type it reads; the colour-sense view models
 * read the values their screens pass by position.
 */
object AppDefinitions {
    /**
     * The application context opens the "app_preferences" file, so the storage lives as long as
     * the app and not a screen.
     */
    val preferenceSource: Definition<PreferencesStorage> = { PreferencesStorage(androidApplication()) }
    /**
     * The three steps chain versions 1→2, 2→3 and 3→4, so an install at any older version is
     * upgraded one step at a time. Room refuses to open a database whose version has no path to
     * the current one.
     */
    val appDatabase: Definition<AppDatabase> = {
        Room.databaseBuilder(androidApplication(), AppDatabase::class.java, "cc_db")
            .addMigrations(Migrations.first, Migrations.second, Migrations.third)
            .build()
    }
    /**
     * Each DAO is fetched from the resolved AppDatabase, so building any of them first builds the
     * database.
     */
    val challengeRecordDao: Definition<ChallengeRecordDao> = { get<AppDatabase>().getFillChallengeWinDao() }
    val stageDao: Definition<StageDao> = { get<AppDatabase>().getChallengeRecordDao() }
    val challengeTopicDao: Definition<ChallengeTopicDao> = { get<AppDatabase>().getUnlockFillLevelDao() }
    val topicDao: Definition<TopicDao> = { get<AppDatabase>().getUnlockOneLineLevelDao() }
    val challengeDao: Definition<ChallengeDao> = { get<AppDatabase>().getUnlockSenseLevelDao() }
    val configEnableFeatureDao: Definition<ConfigEnableFeatureDao> = { get<AppDatabase>().getConfigEnableFeatureDao() }
    /**
     * The single get() resolves PreferencesStorage, which AppPreferences keeps and exposes under
     * its several names.
     */
    val appPreferences: Definition<AppPreferences> = { AppPreferences(get()) }
    /**
     * Koin picks each get() by the type of the constructor parameter in that position.
     */
    val fillChallengeRepository: Definition<FillChallengeRepository> = { FillChallengeRepository(get(), get()) }
    /**
     * Callers that ask for the FileDownloadService interface receive a FileDownloader.
     */
    val fileDownloadService: Definition<FileDownloadService> = { FileDownloader(get(), get()) }
    val challengeRecordRepository: Definition<ChallengeRecordRepository> = { ChallengeRecordRepository(get()) }
    val senseTopicRepository: Definition<SenseTopicRepository> = { SenseTopicRepository(get()) }
    val oneLineLevelRepository: Definition<OneLineLevelRepository> = { OneLineLevelRepository(get()) }
    val onboardSourceLoader: Definition<OnboardSourceLoader> = { OnboardSourceLoader() }
    val brainGymStageRepository: Definition<BrainGymStageRepository> = { BrainGymStageRepository(get()) }

    val githubRawInterceptor: Definition<GithubRawInterceptor> = { GithubRawInterceptor() }
    /**
     * Every request through this client passes the GithubRawInterceptor from the definition above,
     * with 30-second connect and read limits.
     */
    val okHttpClient: Definition<OkHttpClient> = {
        OkHttpClient.Builder()
            .addInterceptor(get<GithubRawInterceptor>())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()
    }
    /**
     * AssetHost.baseUrl is read when this lambda runs. A system property "asset.host" set after
     * Retrofit is first built therefore has no effect on this instance.
     */
    val retrofit: Definition<Retrofit> = {
        Retrofit.Builder().baseUrl(AssetHost.baseUrl).client(get()).build()
    }
    /**
     * Retrofit generates the RemoteUrlService implementation from its interface, using the client
     * and base URL above.
     */
    val remoteUrlService: Definition<RemoteUrlService> = { get<Retrofit>().create(RemoteUrlService::class.java) }
    val appFileManager: Definition<AppFileManager> = { AppFileManager(androidApplication()) }
    val permissionChecker: Definition<PermissionChecker> = { PermissionChecker(androidApplication()) }
    val musicPlayer: Definition<MusicPlayer> = { MusicPlayer(androidApplication()) }
    val soundPlayer: Definition<SoundPlayer> = { SoundPlayer(androidApplication()) }
    val playerHelper: Definition<PlayerHelper> = { PlayerHelper() }
    val vibrationHelper: Definition<VibrationHelper> = { VibrationHelper(androidApplication()) }
    /**
     * it[0] is the first parametersOf value. A screen that passes fewer values than a lambda reads
     * fails when the view model is created.
     */
    val senseTopicViewModel: Definition<SenseTopicViewModel> = { SenseTopicViewModel(it[0], get()) }
    val historyViewModel: Definition<SenseViewModel> = { SenseViewModel(it[0], it[1], get()) }
    val senseLevelPlayViewModel: Definition<SenseLevelPlayViewModel> = { SenseLevelPlayViewModel(it[0], it[1], get()) }
    /**
     * Positional values fill the first three constructor parameters in order; for example,
     * parametersOf(a, b, c) puts a first. The last three are injected.
     */
    val challengeViewModel: Definition<ChallengeViewModel> = { ChallengeViewModel(it[0], it[1], it[2], get(), get(), get()) }
}
