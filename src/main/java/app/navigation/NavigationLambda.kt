/*
 * Packs many one-argument functions into one class whose integer kind picks the behaviour inside
 * invoke, so each preset instance in the companion object acts as a separate lambda. Calls enter
 * through invoke, which casts the argument to the type its kind expects and then returns a value
 * or passes a builder or module to a helper method that switches on kind again. The helpers unwrap
 * contexts, walk navigation destinations, set navigation options and transition animations, and
 * fill Koin modules. For kinds that use a hard cast, an argument of the wrong type throws
 * ClassCastException.
 */
package app.navigation

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.challenge.dao.ChallengeRecordDao
import app.challenge.dao.ChallengeDao
import app.challenge.dao.ChallengeTopicDao
import app.challenge.dao.ConfigEnableFeatureDao
import app.challenge.dao.StageDao
import app.challenge.dao.TopicDao
import app.challenge.ChallengeRecordRepository
import app.challenge.FillChallengeRepository
import app.challenge.OnboardSourceLoader
import app.challenge.OneLineLevelRepository
import app.challenge.BrainGymStageRepository
import app.challenge.SenseTopicRepository
import app.sound.MusicPlayer
import app.sound.SoundPlayer
import player.PlayerHelper
import app.sound.VibrationHelper
import app.config.RemoteUrlService
import app.core.AppDefinitions
import app.data.prefs.AppPreferences
import app.data.prefs.PreferencesStorage as PreferenceSource
import app.data.prefs.AppFileManager
import app.data.prefs.PermissionChecker
import app.di.ScreenFactory
import app.download.FileDownloadService
import network.GithubRawInterceptor
import app.screen.onboard.TopicChallengesViewModel
import app.screen.fill.TopicListViewModel
import app.screen.browse.TopicListViewModel as TopicsListViewModel
import app.screen.drawing.ChallengeViewModel
import app.game.reset.ChallengePlayViewModel
import app.challenge.result.ChallengeViewModel as BrowseChallengeViewModel
import app.screen.complete.RecordDetailViewModel
import sense.preview.SenseViewModel as HistoryViewModel
import app.screen.home.ChallengeStateViewModel
import app.screen.level.OneLineLevelListViewModel
import app.screen.stats.LanguageViewModel
import app.onboard.ui.OnboardingViewModel
import app.screen.share.ViralFilterViewModel
import app.screen.goal.FilterShareViewModel
import app.screen.preview.OnboardViewModel
import profile.ProfileViewModel
import app.library.records.TipsViewModel
import app.filter.list.FilterListViewModel
import app.filter.ui.FilterPreviewViewModel
import app.filter.ui2.VideoFilterViewModel
import app.lorvebex.RecordViewModel
import app.home.HomeViewModel
import app.oneline.play.OneLinePlayViewModel
import app.oneline.video.OneLineViewModel
import app.screen.menu.BrainGymViewModel
import app.challenge.play.GamePlayViewModel
import app.challenge.result.ChallengeViewModel as ResultChallengeViewModel
import app.challenge.viewmodel.ChallengeViewModel as ViewModelChallengeViewModel
import app.galromex.levelplay.SenseLevelPlayViewModel
import preview.OneLinePreviewViewModel
import color.sense.ui.SenseTopicViewModel
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.core.appdb.AppDatabase
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit

// 複数のナビゲーション/DI 用ラムダを kind で切り替えて実装する
class NavigationLambda(@JvmField val kind: Int) : (Any?) -> Any? {

        /**
         * Kinds that configure a builder or module return Unit explicitly, so the caller still
         * gets a result. Any kind value not matched by a branch, not only 27 to 29, falls to the
         * last branch and must receive a Koin Module.
         */
        override fun invoke(p1: Any?): Any? {
            return when (kind) {
                // A null or non-ViewGroup argument yields null instead of an iterator. A ViewGroup
                // yields an iterator over its direct children only, not deeper descendants.
                0 -> (p1 as? ViewGroup)?.children?.iterator()
                1 -> emptyList<Any?>()
                // Formats one preferences entry as two spaces, the key name, " = " and the value,
                // so a key named volume holding 3 becomes "  volume = 3". The key must be a
                // DataStore Preferences.Key or the cast throws.
                2 -> (p1 as Map.Entry<*, *>).let { "  " + (it.key as Preferences.Key<*>).name + " = " + it.value }
                // Kinds 3 and 4 behave identically and remove exactly one wrapper layer from the
                // context.
                3, 4 -> unwrapBaseContext(p1 as Context)
                5, 14, 25 -> {
                    applyNavOptions(p1 as NavOptionsBuilder)
                    Unit
                }
                // Kinds 6 and 7 share one rule, while 10 and 11 each take their own branch inside
                // resolveParent.
                6, 7, 10, 11 -> resolveParent(p1 as NavDestination)
                8, 24, 26 -> {
                    applyAnimations(p1 as AnimBuilder)
                    Unit
                }
                9 -> {
                    (p1 as PopUpToBuilder).saveState = true
                    Unit
                }
                // Gives null when the view has no parent or its parent is only a ViewParent and
                // not a View, as at the top of a window's hierarchy.
                12 -> (p1 as View).parent as? View
                // The navigation-controller tag may hold either a WeakReference or the controller
                // itself. A weak reference whose controller was already collected, or any other
                // tag value, gives null.
                13 -> when (val tag = (p1 as View).getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
                15 -> d4.f_2()
                16 -> (p1 as dm.j_2).c as String
                17 -> (p1 as p4.a_2).A()
                18 -> (p1 as p4.a_2).N()
                19 -> (p1 as p4.a_2).path
                // Ignores its argument and always returns null.
                20 -> null
                21 -> (p1 as p4.h_2).I()
                22 -> (p1 as p4.h_2).C()
                // Throws NullPointerException for a null argument. Otherwise it returns the
                // runtime class's simple name, so a HomeViewModel instance gives "HomeViewModel".
                23 -> p1!!.javaClass.simpleName
                else -> {
                    applyModule(p1 as Module)
                    Unit
                }
            }
        }

        // ContextWrapper なら baseContext、そうでなければ null を返す
        fun unwrapBaseContext(ctx: Context): Context? {
            // Only one layer is removed, so a wrapper around another wrapper returns the inner
            // wrapper. A Context that is not a ContextWrapper gives null.
            return when (ctx) {
                is ContextWrapper -> ctx.baseContext
                else -> null
            }
        }

        // kind に応じて親グラフ、または開始ノードを返す
        fun resolveParent(dest: NavDestination): NavDestination? {
            // Kinds other than 6, 7 and 10 reach the last branch. It returns a graph's start node,
            // also searching parent graphs because of the true flag, and null for any destination
            // that is not a NavGraph.
            return when (kind) {
                6, 7 -> {
                    val parent = dest.parent
                    // Returns the parent only when this destination is that graph's start
                    // destination. With a parent whose startDestinationId is 5, a destination with
                    // id 5 gives the parent and one with id 6 gives null, as does a destination
                    // with no parent.
                    if (parent != null && parent.startDestinationId == dest.id) parent else null
                }
                // Returns the enclosing graph whether or not this destination is its start, and
                // null at the root graph.
                10 -> dest.parent
                else -> if (dest is NavGraph) dest.findNode(dest.startDestinationId, true) else null
            }
        }

        // Enter/exit アニメーションを builder に設定する
        fun applyAnimations(anim: AnimBuilder) {
            when (kind) {
                // Zero means no animation resource for enter and exit. The pop animations are not
                // touched and keep the builder's defaults.
                8 -> { anim.enter = 0; anim.exit = 0 }
                // Kind 24 and the fallback branch set the same four slide resources, so both kinds
                // give identical transitions.
                24 -> {
                    anim.enter = R.anim.anim_slide_in_right
                    anim.exit = R.anim.anim_slide_out_left
                    anim.popEnter = R.anim.anim_slide_in_left
                    anim.popExit = R.anim.anim_slide_out_right
                }
                else -> {
                    anim.enter = R.anim.anim_slide_in_right
                    anim.exit = R.anim.anim_slide_out_left
                    anim.popEnter = R.anim.anim_slide_in_left
                    anim.popExit = R.anim.anim_slide_out_right
                }
            }
        }

        // 遷移オプションを設定する。kind で挙動を切り替え
        @Suppress("UNCHECKED_CAST")
        fun applyNavOptions(options: NavOptionsBuilder) {
            // Other kinds, such as 25, install the slideAnimations preset as the anim block. The
            // unchecked cast works because a receiver lambda type and a one-argument function type
            // are both Function1 at runtime, and kind 24 returns Unit as that block expects.
            when (kind) {
                // Restores state that an earlier pop saved, the counterpart of kind 9's saveState.
                5 -> options.restoreState = true
                // Prevents a second copy of a destination that is already on top of the back
                // stack.
                14 -> options.launchSingleTop = true
                else -> options.anim(slideAnimations as AnimBuilder.() -> Unit)
            }
        }

        // Koin モジュールを適用する。kind でモジュールグループを選択
        fun applyModule(module: Module) {
            // Kind 27 registers storage, DAO and repository types. Kind 28 registers networking
            // and media helpers. Every other kind, such as 29, registers the screen view models as
            // factories, so each resolve creates a fresh instance.
            when (kind) {
                27 -> with(module) {
                    // Each single keeps one instance per Koin container, built from its definition
                    // the first time it is resolved.
                    single<PreferenceSource>(definition = AppDefinitions.preferenceSource)
                    single<AppDatabase>(definition = AppDefinitions.appDatabase)
                    single<ChallengeRecordDao>(definition = AppDefinitions.challengeRecordDao)
                    single<ConfigEnableFeatureDao>(definition = AppDefinitions.configEnableFeatureDao)
                    single<ChallengeDao>(definition = AppDefinitions.challengeDao)
                    single<ChallengeTopicDao>(definition = AppDefinitions.challengeTopicDao)
                    single<TopicDao>(definition = AppDefinitions.topicDao)
                    single<StageDao>(definition = AppDefinitions.stageDao)
                    single<AppPreferences>(definition = AppDefinitions.appPreferences)
                    single<FillChallengeRepository>(definition = AppDefinitions.fillChallengeRepository)
                    single<FileDownloadService>(definition = AppDefinitions.fileDownloadService)
                    single<ChallengeRecordRepository>(definition = AppDefinitions.challengeRecordRepository)
                    single<SenseTopicRepository>(definition = AppDefinitions.senseTopicRepository)
                    single<OneLineLevelRepository>(definition = AppDefinitions.oneLineLevelRepository)
                    single<OnboardSourceLoader>(definition = AppDefinitions.onboardSourceLoader)
                    single<BrainGymStageRepository>(definition = AppDefinitions.brainGymStageRepository)
                }
                // The network types are single, while MusicPlayer, SoundPlayer and
                // VibrationHelper are factory, so every resolve builds a new instance.
                28 -> with(module) {
                    single<GithubRawInterceptor>(definition = AppDefinitions.githubRawInterceptor)
                    single<OkHttpClient>(definition = AppDefinitions.okHttpClient)
                    single<Retrofit>(definition = AppDefinitions.retrofit)
                    single<RemoteUrlService>(definition = AppDefinitions.remoteUrlService)
                    single<AppFileManager>(definition = AppDefinitions.appFileManager)
                    single<PermissionChecker>(definition = AppDefinitions.permissionChecker)
                    factory<MusicPlayer>(definition = AppDefinitions.musicPlayer)
                    factory<SoundPlayer>(definition = AppDefinitions.soundPlayer)
                    factory<PlayerHelper>(definition = AppDefinitions.playerHelper)
                    factory<VibrationHelper>(definition = AppDefinitions.vibrationHelper)
                    // PlayerHolder's constructor argument is resolved by type through get(), so a
                    // definition for that type must be loaded in some module by the time a
                    // PlayerHolder is requested.
                    factory<app.player.PlayerHolder> { app.player.PlayerHolder(get()) }
                }
                else -> with(module) {
                    factory<TopicListViewModel>(definition = ScreenFactory.topicListViewModel)
                    factory<TopicChallengesViewModel>(definition = ScreenFactory.topicChallengesViewModel)
                    factory<ChallengeViewModel>(definition = ScreenFactory.challengeViewModel)
                    factory<ChallengePlayViewModel>(definition = ScreenFactory.challengePlayViewModel)
                    factory<BrowseChallengeViewModel>(definition = ScreenFactory.browseChallengeViewModel)
                    factory<TipsViewModel>(definition = ScreenFactory.tipsViewModel)
                    factory<RecordDetailViewModel>(definition = ScreenFactory.recordDetailViewModel)
                    factory<OnboardViewModel>(definition = ScreenFactory.onboardViewModel)
                    factory<TopicsListViewModel>(definition = ScreenFactory.topicsListViewModel)
                    // Definitions taken from AppDefinitions register the same way as those from
                    // ScreenFactory; only the source of the definition lambda differs.
                    factory<SenseTopicViewModel>(definition = AppDefinitions.senseTopicViewModel)
                    factory<HistoryViewModel>(definition = AppDefinitions.historyViewModel)
                    factory<SenseLevelPlayViewModel>(definition = AppDefinitions.senseLevelPlayViewModel)
                    factory<ViewModelChallengeViewModel>(definition = AppDefinitions.challengeViewModel)
                    factory<ResultChallengeViewModel>(definition = ScreenFactory.resultChallengeViewModel)
                    factory<OneLineLevelListViewModel>(definition = ScreenFactory.oneLineLevelListViewModel)
                    factory<BrainGymViewModel>(definition = ScreenFactory.brainGymViewModel)
                    factory<OneLinePlayViewModel>(definition = ScreenFactory.oneLinePlayViewModel)
                    factory<OneLineViewModel>(definition = ScreenFactory.oneLineViewModel)
                    factory<LanguageViewModel>(definition = ScreenFactory.languageViewModel)
                    factory<OnboardingViewModel>(definition = ScreenFactory.onboardingViewModel)
                    factory<ChallengeStateViewModel>(definition = ScreenFactory.challengeStateViewModel)
                    factory<app.challenge.result2.ChallengeResultViewModel>(definition = ScreenFactory.fillResultViewModel)
                    factory<HomeViewModel>(definition = ScreenFactory.homeViewModel)
                    factory<FilterListViewModel>(definition = ScreenFactory.filterListViewModel)
                    factory<FilterPreviewViewModel>(definition = ScreenFactory.filterPreviewViewModel)
                    factory<RecordViewModel>(definition = ScreenFactory.recordViewModel)
                    factory<ViralFilterViewModel>(definition = ScreenFactory.viralFilterViewModel)
                    factory<VideoFilterViewModel>(definition = ScreenFactory.videoFilterViewModel)
                    factory<FilterShareViewModel>(definition = ScreenFactory.filterShareViewModel)
                    factory<ProfileViewModel>(definition = ScreenFactory.profileViewModel)
                    factory<OneLinePreviewViewModel>(definition = ScreenFactory.oneLinePreviewViewModel)
                    factory<GamePlayViewModel>(definition = ScreenFactory.gamePlayViewModel)
                }
            }
        }

        /**
         * Each preset is one shared instance for a fixed kind. The behaviour comes only from the
         * kind passed in, not from the property name. applyNavOptions also uses slideAnimations.
         */
        companion object {
            @JvmField val viewToGroup = NavigationLambda(0)
            @JvmField val emptyResult = NavigationLambda(1)
            @JvmField val entryFormatter = NavigationLambda(2)
            @JvmField val primaryContextUnwrapper = NavigationLambda(3)
            @JvmField val secondaryContextUnwrapper = NavigationLambda(4)
            @JvmField val restoreStateOptions = NavigationLambda(5)
            @JvmField val destinationParentA = NavigationLambda(6)
            @JvmField val destinationParentB = NavigationLambda(7)
            @JvmField val noAnimations = NavigationLambda(8)
            @JvmField val popUpToSaveState = NavigationLambda(9)
            @JvmField val destinationHost = NavigationLambda(10)
            @JvmField val destinationLookup = NavigationLambda(11)
            @JvmField val viewParent = NavigationLambda(12)
            @JvmField val navControllerFinder = NavigationLambda(13)
            @JvmField val singleTopOptions = NavigationLambda(14)
            @JvmField val viewModelInitializer = NavigationLambda(15)
            @JvmField val nameExtractor = NavigationLambda(16)
            @JvmField val simpleClassName = NavigationLambda(23)
            @JvmField val slideAnimations = NavigationLambda(24)
            @JvmField val defaultNavOptions = NavigationLambda(25)
            @JvmField val defaultAnimations = NavigationLambda(26)
            @JvmField val firstModules = NavigationLambda(27)
            @JvmField val secondModules = NavigationLambda(28)
            @JvmField val defaultModules = NavigationLambda(29)
        }
    }
