/*
 * Tells Koin how to build each screen's view model. In every lambda, get() resolves a repository,
 * service or other dependency by its constructor parameter type. it[i] reads the i-th value the
 * screen passed with parametersOf, so the screen's argument order must match the constructor's
 * leading parameters. Two unrelated classes named ChallengeViewModel are imported, one under the
 * alias ResultChallengeViewModel, so each definition's type decides which class Koin returns.
 */
package app.di

import app.challenge.play.GamePlayViewModel
import app.challenge.result.ChallengeViewModel as ResultChallengeViewModel
import app.filter.list.FilterListViewModel
import app.filter.ui.FilterPreviewViewModel
import app.filter.ui2.VideoFilterViewModel
import app.game.reset.ChallengePlayViewModel
import app.home.HomeViewModel
import app.library.records.TipsViewModel
import app.lorvebex.RecordViewModel
import app.onboard.ui.OnboardingViewModel
import app.oneline.play.OneLinePlayViewModel
import app.oneline.video.OneLineViewModel
import app.screen.browse.TopicListViewModel as SenseTopicListViewModel
import app.screen.complete.RecordDetailViewModel
import app.screen.drawing.ChallengeViewModel
import app.screen.fill.TopicListViewModel
import app.screen.goal.FilterShareViewModel
import app.screen.home.ChallengeStateViewModel
import app.challenge.result2.ChallengeResultViewModel as FillResultViewModel
import app.screen.level.OneLineLevelListViewModel
import app.screen.menu.BrainGymViewModel
import app.screen.onboard.TopicChallengesViewModel
import app.screen.preview.OnboardViewModel
import app.screen.share.ViralFilterViewModel
import app.screen.stats.LanguageViewModel
import org.koin.core.definition.Definition
import preview.OneLinePreviewViewModel
import profile.ProfileViewModel

/**
 * The screens' view models of the app's Koin modules (app/navigation/NavigationLambda kind 29), in the
 * Koin DSL; di/DefinitionFactory holds the same bodies as the shrunk build's two-argument lambdas.
 * Values a screen passes with parametersOf are read by position.
 */
object ScreenFactory {
    val topicListViewModel: Definition<TopicListViewModel> = { TopicListViewModel(get()) }
    val topicChallengesViewModel: Definition<TopicChallengesViewModel> = { TopicChallengesViewModel(it[0], get()) }
    /**
     * internal limits this definition to the module. Its type is app.screen.drawing's
     * ChallengeViewModel, not the aliased result one.
     */
    internal val challengeViewModel: Definition<ChallengeViewModel> = { ChallengeViewModel(it[0], get(), get()) }
    val challengePlayViewModel: Definition<ChallengePlayViewModel> = { ChallengePlayViewModel(it[0], get(), get(), get()) }
    /**
     * Builds app.challenge.result's ChallengeViewModel from the challenge passed first and an
     * injected FillChallengeRepository. Its init starts loading that challenge's topic at once, on
     * the IO dispatcher.
     */
    val browseChallengeViewModel: Definition<ResultChallengeViewModel> = { ResultChallengeViewModel(it[0], get()) }
    val tipsViewModel: Definition<TipsViewModel> = { TipsViewModel(get()) }
    /**
     * Reads three passed values in order, then injects two dependencies.
     */
    val recordDetailViewModel: Definition<RecordDetailViewModel> = { RecordDetailViewModel(it[0], it[1], it[2], get(), get()) }
    val onboardViewModel: Definition<OnboardViewModel> = { OnboardViewModel(get(), get(), get()) }
    val topicsListViewModel: Definition<SenseTopicListViewModel> = { SenseTopicListViewModel(get()) }
    val resultChallengeViewModel: Definition<ResultChallengeViewModel> = { ResultChallengeViewModel(it[0], get()) }
    val oneLineLevelListViewModel: Definition<OneLineLevelListViewModel> = { OneLineLevelListViewModel(get()) }
    val brainGymViewModel: Definition<BrainGymViewModel> = { BrainGymViewModel(get()) }
    val oneLinePlayViewModel: Definition<OneLinePlayViewModel> = { OneLinePlayViewModel(it[0], get()) }
    /**
     * The first three parameters come from the screen and the last three are injected.
     */
    val oneLineViewModel: Definition<OneLineViewModel> = { OneLineViewModel(it[0], it[1], it[2], get(), get(), get()) }
    val languageViewModel: Definition<LanguageViewModel> = { LanguageViewModel(get()) }
    val onboardingViewModel: Definition<OnboardingViewModel> = { OnboardingViewModel(get()) }
    val challengeStateViewModel: Definition<ChallengeStateViewModel> = { ChallengeStateViewModel(get()) }
    /**
     * it[0] becomes the video path. The two get() calls resolve AppFileManager and
     * ChallengeRecordRepository in that order, following ChallengeResultViewModel's constructor.
     */
    val fillResultViewModel: Definition<FillResultViewModel> = { FillResultViewModel(it[0], get(), get()) }
    /**
     * View models built with no arguments resolve nothing else, so creating them cannot fail on a
     * missing definition.
     */
    val homeViewModel: Definition<HomeViewModel> = { HomeViewModel() }
    val filterListViewModel: Definition<FilterListViewModel> = { FilterListViewModel() }
    val filterPreviewViewModel: Definition<FilterPreviewViewModel> = { FilterPreviewViewModel() }
    val recordViewModel: Definition<RecordViewModel> = { RecordViewModel() }
    val viralFilterViewModel: Definition<ViralFilterViewModel> = { ViralFilterViewModel(get(), get()) }
    val videoFilterViewModel: Definition<VideoFilterViewModel> = { VideoFilterViewModel(it[0], get(), get()) }
    val filterShareViewModel: Definition<FilterShareViewModel> = { FilterShareViewModel(it[0], get()) }
    val profileViewModel: Definition<ProfileViewModel> = { ProfileViewModel(get()) }
    val oneLinePreviewViewModel: Definition<OneLinePreviewViewModel> = { OneLinePreviewViewModel(it[0], get()) }
    /**
     * Reads one passed value and injects one dependency, like the other single-parameter screens
     * above.
     */
    val gamePlayViewModel: Definition<GamePlayViewModel> = { GamePlayViewModel(it[0], get()) }
}
