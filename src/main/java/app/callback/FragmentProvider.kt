/*
 * Acts as one zero-argument function object whose invoke switches on an integer kind to build or
 * fetch a single value from a target object: list adapters wired to click handlers, navigation
 * arguments, a paint, iterators, reflective getters, a database helper, a view model, and a fully
 * configured navigation controller. The target is cast to whichever type the chosen kind expects,
 * so a provider built with a mismatched target and kind fails with a ClassCastException only when
 * it is invoked. The helpers viralFilter, parameters and runAction each serve a pair of kinds (12
 * and 14, 8 and 19, 13 and 22) and pick their branch from kind alone.
 */
package app.callback

import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Paint
import android.text.TextPaint
import android.widget.TextView

import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment
import com.evnelia.color.challenge.presentation.master_reward.MasterRewardFragment
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import com.evnelia.color.challenge.presentation.oneline.oneline_preview.OneLinePreviewFragment
import com.evnelia.color.challenge.presentation.setting.SettingFragment

import java.io.File

import kotlin.jvm.internal.Lambda

import app.filter.ui.FilterVideoFragment
import app.filter.ui.FragmentOwnerProducer
import app.ui.binding.FilterVideoBinding
import app.onboard.ui.OnboardContentFragment
import app.onboard.ui.OnboardingViewModel
import app.screen.browse.TopicAdapter
import app.screen.browse.SenseTopicClickHandler
import app.screen.level.LevelClickReference
import app.screen.level.OneLineLevelAdapter
import app.screen.menu.LevelListAdapter
import app.screen.menu.LevelListClickAdapter
import app.settings.SettingAdapter
import app.settings.SettingClickHandler
import color.widget.TileView
import color.widget.TileViewTask
import master.reward.MasterRewardClickHandler
import master.reward.MasterRewardAdapter
import app.filter.list.FilterListFunction
import app.filter.list.ViralFilterAdapter
import app.screen.fill.TopicAdapter as FillTopicAdapter
import app.screen.fill.TopicClickReference as FillTopicClickReference
import di.FragmentScopes
import holders.ReferenceHolder
import navcore.GraphInflater
import navcore.HostNavigationController
import navcore.NavigationController
import navfragment.DialogNavigatorFactory
import navfragment.FragmentRegistry
import navstate.ControllerViewModels
import reflection.Property0
import reflection.Property0Getter
import reflection.Property1
import reflection.Property1Getter
import reflection.Property2
import reflection.Property2Getter
import reflection.ReflectedCallable
import reflection.ReflectionSupport
import reflection.TypeImpl
import reflection.TypeParameterImpl
import slots.ResultSlot
import sources.SourceEntry
import sqlite.OpenHelper
import sqlite.OpenHelperHolder
import state.SavedStateProviderImpl
import ui.CallbackRunner
import values.DeferredValue
import viewmodels.ViewModelResolver

/**
 * Shared no-argument lambda; [kind] selects which value is produced from [target].
 */
class FragmentProvider(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 12 reads the filter from a preview fragment's arguments; every other kind, which from
     * invoke means 14, treats the target as a one-line record fragment instead.
     */
    fun viralFilter(): ViralFilter = when (kind) {
        12 -> (target as FilterPreviewFragment).args.value.filter
        else -> (target as FilterRecordOneLineFragment).args.value.filter
    }

    /**
     * Kind 8 passes topic then level id, in that order, taken from the navigation arguments; any
     * other kind, which from invoke means 19, passes the level alone as a one-element list.
     */
    fun parameters(): ParametersHolder = when (kind) {
        8 -> {
            val fragment = target as SenseLevelPreviewFragment
            val value = fragment.args.value
            val levelId = fragment.args.value.levelId
            ParametersHolder(arrayOf<Any?>(value.topic, levelId).toMutableList())
        }
        else -> {
            val fragment = target as OneLinePreviewFragment
            ParametersHolder(arrayOf<Any?>(fragment.args.value.level).toMutableList())
        }
    }

    /**
     * Returns nothing; invoke maps kinds 13 and 22 here and then yields Unit itself. Kind 13
     * dereferences the binding with !!, so it throws NullPointerException if it runs while the
     * fragment has no binding.
     */
    fun runAction() {
        when (kind) {
            13 -> {
                // Hides the loading indicator and its overlay
                val fragment = target as FilterVideoFragment
                val progressBar = (fragment.binding!! as FilterVideoBinding).progressBar
                com.facebook.internal.i0_2.D(progressBar)
                val loadingForeground = (fragment.binding!! as FilterVideoBinding).loadingForeground
                com.facebook.internal.i0_2.D(loadingForeground)
            }
            else -> {
                val tileView = target as TileView
                // View.post defers the task to the view's message queue instead of running it
                // inside this call, and holds it until the view is attached if it is not yet.
                tileView.post(TileViewTask(tileView, 3))
            }
        }
    }

    /**
     * Any kind not matched below, including negative values, falls to the last branch and needs a
     * type-parameter target.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Asks the holder to produce its file and records the absolute path in a set
                // shared across all holders, so a second active store over the same file is
                // caught.
                val file = (target as DataStoreFileHolder).produceFile.invoke()
                val absolutePath = file.absolutePath
                // Check and insert run under one shared lock, so two threads producing the same
                // path cannot both pass the contains test. Example: the first call for path P adds
                // P and returns the file; any later call for P throws while P is still in the set.
                // Paths are compared as absolute strings, not canonical ones, so two spellings of
                // one file through links count as different.
                synchronized(DataStoreFileHolder.lock) {
                    val set = DataStoreFileHolder.filePaths
                    if (!set.contains(absolutePath)) {
                        set.add(absolutePath)
                    } else {
                        val message = "There are multiple DataStores active for the same file: $file. " +
                                "You should either maintain your DataStore as a singleton or confirm that " +
                                "there is no two DataStore's active on the same file (by confirming that " +
                                "the scope is cancelled)."
                        throw IllegalStateException(message)
                    }
                }
                file
            }
            1 -> com.facebook.appevents.m_2.H(target as ViewModelStoreOwner)
            2 -> {
                val navController = target as NavigationController
                GraphInflater(navController.context, navController.navigatorProvider)
            }
            3 -> {
                // Creates the host's navigation controller and restores its saved state
                val fragment = target as NavHostFragment
                // Context is null until the fragment is attached, so this branch can only succeed
                // after attachment.
                val context = fragment.context
                        ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController: NavigationController = HostNavigationController(context)
                // Moves the controller's lifecycle observer from any previous owner onto the
                // fragment, so the observer stays registered on exactly one lifecycle.
                if (fragment != navController.lifecycleOwner) {
                    val owner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    owner?.lifecycle?.removeObserver(observer)
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                // The store holding back stack state may only be swapped while the back queue is
                // empty; once entries exist the code refuses with an exception rather than
                // switching stores.
                if (navController.viewModel != ControllerViewModels.getInstance(viewModelStore)) {
                    if (!navController.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    navController.viewModel = ControllerViewModels.getInstance(viewModelStore)
                }
                val navigatorProvider = navController.navigatorProvider
                // The dialog navigator is registered before the fragment navigator, and both use
                // the child fragment manager so destinations live inside this host.
                navigatorProvider.addNavigator(
                        DialogNavigatorFactory(fragment.requireContext(), fragment.childFragmentManager)
                )
                val dialogContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // An id of 0 or -1 gives no usable container, so the default container resource is
                // used; a host with id 0 places its fragments in nav_host_fragment_container,
                // while a host with id 42 uses 42.
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(
                        FragmentRegistry(
                                dialogContext,
                                childFragmentManager,
                                containerId
                        )
                )
                // A restored value can be consumed only once; a later consume for the same key
                // returns null, so this must run before anything else reads it.
                val navState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    // Setting the class loader lets the bundle unparcel the app's back stack entry
                    // states.
                    navState.classLoader = context.classLoader
                    navController.navigatorStateToRestore =
                            navState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore =
                            navState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Cleared before refilling so no earlier state mixes with the restored
                    // entries.
                    backStackStates.clear()
                    val destIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Pairs the two lists by position, destIds[i] with backStackIds[i]; if either
                    // list is missing, the map is left untouched.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            navController.backStackMap.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    // Each state id has its own array under a key suffixed with that id, and ids
                    // with no array are skipped. Example: ids [a, b] read keys ending in :a and
                    // :b, and each array becomes a deque with its entries in the same order.
                    val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelables = navState.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:$stateId"
                            )
                            if (parcelables != null) {
                                val states = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                                val iterator = parcelables.iterator()
                                while (iterator.hasNext()) {
                                    states.addLast(iterator.next() as NavBackStackEntryState)
                                }
                                backStackStates.put(stateId, states)
                            }
                        }
                    }
                    navController.deepLinkHandled =
                            navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Providers are registered only after the restored values are consumed, so the
                // next save writes fresh state from this controller and this fragment.
                fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        SavedStateProviderImpl(navController, 3)
                )
                val graphState = fragment.savedStateRegistry
                        .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A graph id restored from saved state replaces the fragment's current one; the
                // arguments are consulted only when the result is still 0.
                if (graphState != null) {
                    fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:graphId",
                        SavedStateProviderImpl(fragment, 4)
                )
                val graphId = fragment.graphId
                // With no graph id from either source, no graph is set here and the controller is
                // returned without one.
                if (graphId != 0) {
                    navController.setGraph(navController.navInflater.value.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentsGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                            arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentsGraphId != 0) {
                        navController.setGraph(
                                navController.navInflater.value.inflate(argumentsGraphId),
                                startDestinationArgs
                        )
                    }
                }
                navController
            }
            4 -> (target as DeferredValue).compute()
            5 -> {
                val holder = target as OpenHelperHolder
                val helper: SQLiteOpenHelper
                // The no-backup directory is used only when a name exists and the holder asks for
                // it; otherwise the name, even null, is passed through unchanged.
                if (holder.name != null && holder.useNoBackupDirectory) {
                    val file = File(holder.context.noBackupFilesDir, holder.name)
                    helper = OpenHelper(
                            holder.context,
                            file.absolutePath,
                            ReferenceHolder(null, 13),
                            holder.callback,
                            holder.allowDataLossOnRecovery
                    )
                } else {
                    helper = OpenHelper(
                            holder.context,
                            holder.name,
                            ReferenceHolder(null, 13),
                            holder.callback,
                            holder.allowDataLossOnRecovery
                    )
                }
                // Applied after construction and before the helper is returned, so the setting is
                // in place before any caller opens the database.
                helper.setWriteAheadLoggingEnabled(holder.writeAheadLoggingEnabled)
                helper
            }
            // Allocates one empty slot per source entry, all null at first; three entries give an
            // array of three nulls.
            6 -> arrayOfNulls<ResultSlot>((target as Array<SourceEntry>).size)
            7 -> TopicAdapter(SenseTopicClickHandler(target as SenseTopicListFragment))
            8 -> parameters()
            9 -> {
                // Copies text size and typeface from the view into a new anti-aliased paint at the
                // moment of the call; later changes to the view do not reach this paint.
                val paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                val textView: TextView = target as StrokedTextView
                paint.textSize = textView.textSize
                paint.typeface = textView.typeface
                paint
            }
            10 -> FillTopicAdapter(FillTopicClickReference(target as TopicListFragment))
            11 -> {
                val function = FilterListFunction(target as FilterListFragment, 0)
                ViralFilterAdapter(function)
            }
            12 -> viralFilter()
            13 -> {
                runAction()
                Unit
            }
            14 -> viralFilter()
            15 -> MasterRewardAdapter(MasterRewardClickHandler(target as MasterRewardFragment, 2))
            16 -> {
                // Resolves the view model against the owner produced from the parent fragment
                // rather than the content fragment itself; requireParentFragment throws
                // IllegalStateException if there is no parent.
                val fragment = (target as OnboardContentFragment).requireParentFragment()
                val viewModelStore =
                        (FragmentOwnerProducer(fragment, 21).invoke() as ViewModelStoreOwner).viewModelStore
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val scope = FragmentScopes.scopeOf(fragment)
                ViewModelResolver.resolve(
                        OnboardingViewModel::class,
                        viewModelStore,
                        defaultViewModelCreationExtras,
                        null,
                        scope,
                        null
                ) as OnboardingViewModel
            }
            17 -> {
                val clickAdapter = LevelListClickAdapter(target as GameLevelListFragment, 3)
                LevelListAdapter(clickAdapter)
            }
            18 -> OneLineLevelAdapter(LevelClickReference(target as OneLineLevelListFragment))
            19 -> parameters()
            20 -> SettingAdapter(SettingClickHandler(target as SettingFragment))
            21 -> CallbackRunner(target as CallbackHost)
            22 -> {
                runAction()
                Unit
            }
            // The inner check repeats kind, so under 23 it always takes the array branch and under
            // 24 always the iterable branch; the two kinds split array targets from iterable ones.
            23 -> when (kind) {
                23 -> (target as Array<Any?>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            24 -> when (kind) {
                23 -> (target as Array<Any?>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            25 -> ReflectionSupport.wrap((target as ReflectedCallable).resolve())
            // Kinds 26 to 28 wrap each property class in its own matching getter class.
            26 -> Property0Getter(target as Property0)
            27 -> Property1Getter(target as Property1)
            28 -> Property2Getter(target as Property2)
            else -> {
                // Maps every upper bound to a type with a null second argument, keeping the
                // bounds' order; an empty bounds list yields an empty list.
                val upperBounds = (target as TypeParameterImpl).descriptor.upperBounds
                upperBounds.map { TypeImpl(it, null) }
            }
        }
    }
}
