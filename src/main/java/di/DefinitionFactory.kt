/*
 * Maps an integer kind, fixed at construction, to one of thirty bodies behind a single
 * two-argument function type. Kinds 0 through 26 cast the first argument to b_2 and the second to
 * a_2, then build a view model. Each of these view models takes its constructor values from
 * a(index) calls on the second argument and from a(null, SomeClass::class, null) calls on the
 * first. Kinds 27 and 28 fold an element into a String or a j_2 accumulator. Every other kind
 * compares two ComparableFunction values. The companion holds one shared instance per kind, so
 * callers choose behaviour by choosing an instance.
 */
package di

import app.challenge.FillChallengeRepository
import app.challenge.OnboardSourceLoader
import app.challenge.OneLineLevelRepository
import app.challenge.ChallengeRecordRepository
import app.challenge.BrainGymStageRepository
import app.challenge.SenseTopicRepository
import result.SenseResultViewModel
import app.challenge.play.GamePlayViewModel
import challengeresult.ChallengeViewModel as ChallengeResultViewModel
import app.data.prefs.AppFileManager
import app.filter.list.FilterListViewModel
import app.filter.ui.FilterPreviewViewModel
import app.filter.ui2.VideoFilterViewModel
import app.lorvebex.RecordViewModel
import reset.ChallengePlayViewModel
import app.home.HomeViewModel
import app.library.records.TipsViewModel
import app.onboard.ui.OnboardingViewModel
import app.oneline.play.OneLinePlayViewModel
import app.oneline.video.OneLineViewModel
import browse.TopicListViewModel as BrowseTopicListViewModel
import app.screen.complete.RecordDetailViewModel
import drawing.ChallengeViewModel
import fill.TopicListViewModel
import app.screen.goal.FilterShareViewModel
import app.screen.home.ChallengeStateViewModel
import app.screen.level.OneLineLevelListViewModel
import menu.BrainGymViewModel as BrainGymStageViewModel
import app.screen.onboard.TopicChallengesViewModel
import app.screen.preview.OnboardViewModel
import app.screen.share.ViralFilterViewModel
import app.screen.stats.LanguageViewModel
import profile.ProfileViewModel
import brain.BrainGymViewModel as BrainGymLevelViewModel
import app.data.prefs.AppPreferences
import app.download.FileDownloadService
import compare.ComparableFunction
import compare.ComparatorUtils
import cq.d0_2
import hm.e_2
import hm.g_2
import hm.h_2
import hm.j_2
import hm.k_2
import kotlin.jvm.internal.Lambda
import wq.a_2
import app.di.scope.b_2

// Two-argument factory lambdas; kind selects which body runs.
class DefinitionFactory(val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on kind. Both arguments are typed Any?, so a value of the wrong type for the
     * chosen branch fails at runtime with a ClassCastException from that branch's casts, not at
     * compile time.
     */
    override operator fun invoke(value1: Any?, value2: Any?): Any? = when (kind) {
    0 -> {
    // Each view-model branch casts both arguments before building anything, so both casts must
    // succeed even when the constructor reads neither value.
    val scope = value1 as b_2
    val params = value2 as a_2
    // Indices 0, 1 and 2 of params feed initialPassed, challenge and initialRecordId in that
    // order. The three remaining values are each requested from scope by class literal, with null
    // on both sides.
    SenseResultViewModel(
        initialPassed = params.a(0),
        challenge = params.a(1),
        initialRecordId = params.a(2),
        repository = scope.a(null, FillChallengeRepository::class, null),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    1 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    OneLineLevelListViewModel(
        repository = scope.a(null, OneLineLevelRepository::class, null),
    )
    }
    2 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    BrainGymLevelViewModel(
        level = params.a(0),
        levelRepository = scope.a(null, OneLineLevelRepository::class, null),
    )
    }
    3 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    OneLinePlayViewModel(
        level = params.a(0),
        repository = scope.a(null, OneLineLevelRepository::class, null),
    )
    }
    4 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // Positions 0, 1 and 2 go to server, free and params. Kinds 2 and 3 read only position 0, even
    // though all three build on OneLineLevelRepository.
    OneLineViewModel(
        server = params.a(0),
        free = params.a(1),
        params = params.a(2),
        repository = scope.a(null, OneLineLevelRepository::class, null),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    5 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    LanguageViewModel(
        prefs = scope.a(null, AppPreferences::class, null),
    )
    }
    6 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    TopicListViewModel(
        repository = scope.a(null, FillChallengeRepository::class, null),
    )
    }
    7 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    OnboardingViewModel(
        loader = scope.a(null, OnboardSourceLoader::class, null),
    )
    }
    8 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    ChallengeStateViewModel(
        prefs = scope.a(null, AppPreferences::class, null),
    )
    }
    9 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // HomeViewModel is built with no arguments, as are FilterListViewModel, FilterPreviewViewModel
    // and RecordViewModel in kinds 10 to 12. These kinds depend on value1 and value2 only through
    // the casts.
    HomeViewModel(
    )
    }
    10 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    FilterListViewModel(
    )
    }
    11 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    FilterPreviewViewModel(
    )
    }
    12 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    RecordViewModel(
    )
    }
    13 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    ViralFilterViewModel(
        fileDownloadService = scope.a(null, FileDownloadService::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    14 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // filterId is the only positional value read here. The two repositories come from scope as in
    // the other record-based branches.
    VideoFilterViewModel(
        filterId = params.a(0),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    15 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    FilterShareViewModel(
        fillChallengeId = params.a(0),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
    )
    }
    16 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    ProfileViewModel(
        prefs = scope.a(null, AppPreferences::class, null),
    )
    }
    17 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    TopicChallengesViewModel(
        topicId = params.a(0),
        repository = scope.a(null, FillChallengeRepository::class, null),
    )
    }
    18 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    BrainGymStageViewModel(
        repository = scope.a(null, BrainGymStageRepository::class, null),
    )
    }
    19 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    GamePlayViewModel(
        level = params.a(0),
        repository = scope.a(null, BrainGymStageRepository::class, null),
    )
    }
    20 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    ChallengeViewModel(
        challenge = params.a(0),
        downloadService = scope.a(null, FileDownloadService::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    21 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // FillChallengeRepository is shared with kinds 0, 6, 17 and 22, and FileDownloadService with
    // kinds 13, 20 and 25. A change in what scope returns for either class therefore reaches all
    // of these view models.
    ChallengePlayViewModel(
        challenge = params.a(0),
        repository = scope.a(null, FillChallengeRepository::class, null),
        fileDownloadService = scope.a(null, FileDownloadService::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    22 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // Uses the same named arguments and the same index order as kind 0 and differs only in the
    // class built. Keep the two index orders aligned when editing either one.
    ChallengeResultViewModel(
        initialPassed = params.a(0),
        challenge = params.a(1),
        initialRecordId = params.a(2),
        repository = scope.a(null, FillChallengeRepository::class, null),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    23 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    TipsViewModel(
        repository = scope.a(null, ChallengeRecordRepository::class, null),
    )
    }
    24 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    // Positions map as 0 to isSense, 1 to recordId and 2 to filePath. Reordering the indices
    // changes which value each parameter receives.
    RecordDetailViewModel(
        isSense = params.a(0),
        recordId = params.a(1),
        filePath = params.a(2),
        recordRepository = scope.a(null, ChallengeRecordRepository::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    25 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    OnboardViewModel(
        loader = scope.a(null, OnboardSourceLoader::class, null),
        fileDownloadService = scope.a(null, FileDownloadService::class, null),
        fileManager = scope.a(null, AppFileManager::class, null),
    )
    }
    26 -> {
    val scope = value1 as b_2
    val params = value2 as a_2
    BrowseTopicListViewModel(
        repository = scope.a(null, SenseTopicRepository::class, null),
    )
    }
        // Folds context elements into a comma-separated string
        27 -> { val acc = value1 as String ; val element = value2 as h_2 ;
    // Example: folding A, B and C in turn from an empty string gives "A", then "A, B", then "A, B,
    // C". Only an empty acc skips the separator, so an acc holding any text is always extended
    // after ", ".
    if (acc.isEmpty()) element.toString() else "$acc, $element"
 }
        // Adds an element to the accumulated context; the element stored under d0_2.c goes first
        28 -> { val acc = value1 as j_2 ; val element = value2 as h_2 ;
    // Every later step works on newAcc, the result of r with element.key, and never on the
    // original acc.
    val newAcc = acc.r(element.key)
    // This is an identity comparison against k_2.c, not equals. On a match, element alone is
    // returned and acc is dropped entirely.
    if (newAcc === k_2.c) element else {
        // A null result here takes the plain pairing, with element as the first argument of e_2
        // and newAcc as the second.
        val interceptor: g_2? = newAcc.c(d0_2.c)
        if (interceptor == null) e_2(element, newAcc) else {
            val left = newAcc.r(d0_2.c)
            // Both outcomes make interceptor the first argument of the outermost e_2. When left is
            // identical to k_2.c, left is omitted and the result is e_2(interceptor, element).
            // Otherwise element and left are nested inside as e_2(element, left).
            if (left === k_2.c) e_2(interceptor, element) else
                e_2(interceptor, e_2(element, left))
        }
    }
 }
        // An undetermined comparison counts as equal
        else -> { val fn1 = value1 as ComparableFunction ; val fn2 = value2 as ComparableFunction ;
            // Any Int from compareOrNull passes through unchanged, so its sign and magnitude are
            // whatever ComparatorUtils gives. Only null is replaced.
            ComparatorUtils.compareOrNull(fn1, fn2) ?: 0 }
    }
    /**
     * Holds one instance for each kind from 0 to 29. Each instance holds only its val kind, so it
     * takes the same branch on every call.
     */
    companion object {
    val senseResult = DefinitionFactory(0)
    val oneLineLevelList = DefinitionFactory(1)
    val brainGymLevel = DefinitionFactory(2)
    val oneLinePlay = DefinitionFactory(3)
    val oneLine = DefinitionFactory(4)
    val language = DefinitionFactory(5)
    val topicList = DefinitionFactory(6)
    val onboarding = DefinitionFactory(7)
    val challengeState = DefinitionFactory(8)
    val home = DefinitionFactory(9)
    val filterList = DefinitionFactory(10)
    val filterPreview = DefinitionFactory(11)
    val record = DefinitionFactory(12)
    val viralFilter = DefinitionFactory(13)
    val videoFilter = DefinitionFactory(14)
    val filterShare = DefinitionFactory(15)
    val profile = DefinitionFactory(16)
    val topicChallenges = DefinitionFactory(17)
    val brainGymStage = DefinitionFactory(18)
    val gamePlay = DefinitionFactory(19)
    val challenge = DefinitionFactory(20)
    val challengePlay = DefinitionFactory(21)
    val challengeResult = DefinitionFactory(22)
    val tips = DefinitionFactory(23)
    val recordDetail = DefinitionFactory(24)
    val onboard = DefinitionFactory(25)
    val browseTopics = DefinitionFactory(26)
    val joinName = DefinitionFactory(27)
    val combineContext = DefinitionFactory(28)
    /**
     * Kind 29 has no branch of its own and reaches the else branch. Any kind outside 0 to 28
     * passed to the constructor would do the same.
     */
    val comparator = DefinitionFactory(29)
    }
}
