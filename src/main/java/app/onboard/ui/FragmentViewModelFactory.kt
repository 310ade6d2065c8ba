/*
 * Acts as a lazy producer of view models for a fragment. Invoking it either resolves a Koin view
 * model of the class chosen by caseId, or, for other ids, passes the qualifier and a built a_2
 * value to a resolver taken from the fragment argument. Every constructor argument is stored
 * untyped and cast at use, so what each must be depends on caseId. On the Koin path they are the
 * fragment, a store-owner producer, an optional extras producer and an optional parameters
 * producer. The other branch expects h_2, a_2, y0_2 and i_2 values instead. A wrong pairing fails
 * with ClassCastException only when invoked.
 */
package app.onboard.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.challenge.play.GamePlayViewModel
import app.oneline.play.OneLinePlayViewModel
import app.oneline.video.OneLineViewModel
import app.screen.home.ChallengeStateViewModel
import app.screen.level.OneLineLevelListViewModel
import app.screen.menu.BrainGymViewModel
import app.screen.page.PageViewModel
import app.screen.preview.OnboardViewModel
import app.screen.profile.ProfileViewModel
import app.screen.settings.SettingsViewModel
import fn.z0_2
import ln.r_2
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import q.h_2
import sn.a_2
import un.i_2
import uo.c1_2
import uo.y0_2

// Cases 0-15 resolve a Koin view model for the fragment; any other case resolves a bound
// through the resolver held by the first argument.
@OptIn(KoinInternalApi::class)
class FragmentViewModelFactory(
    private val fragment: Any,
    private val qualifier: z0_2?,
    private val viewModelStoreOwnerProducer: Any,
    private val extrasProducer: Any?,
    private val factoryProducer: Any?,
    private val caseId: Int,
) : () -> Any? {

    /**
     * Every branch repeats the same resolveViewModel call and differs only in the class. Cases 0
     * and 1 both give OnboardingViewModel; 6, 9 and 11 give ChallengeStateViewModel; 10 and 12
     * give OneLineViewModel. Case 14 and any unmatched id, including 15, give SettingsViewModel.
     * The store is fetched by invoking the owner producer at each call.
     */
    private fun createViewModel(): ViewModel = when (caseId) {
        // Extras come from the producer when it exists and returns non-null, otherwise from the
        // fragment's default creation extras. The scope is the fragment's Koin scope, and the
        // parameters producer is passed on as a function for Koin to call.
        0 -> resolveViewModel(
            OnboardingViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Resolves the same class as case 0, with identical store, extras, qualifier and scope
        // rules.
        1 -> resolveViewModel(
            OnboardingViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules as case 0, for BrainGymViewModel.
        2 -> resolveViewModel(
            BrainGymViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules, for GamePlayViewModel.
        3 -> resolveViewModel(
            GamePlayViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules, for ProfileViewModel.
        4 -> resolveViewModel(
            ProfileViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules, for OneLineLevelListViewModel.
        5 -> resolveViewModel(
            OneLineLevelListViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // First of the three ids that map to ChallengeStateViewModel.
        6 -> resolveViewModel(
            ChallengeStateViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules, for OneLinePlayViewModel.
        7 -> resolveViewModel(
            OneLinePlayViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same resolution rules, for PageViewModel.
        8 -> resolveViewModel(
            PageViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Identical to case 6.
        9 -> resolveViewModel(
            ChallengeStateViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // First of the two ids that map to OneLineViewModel.
        10 -> resolveViewModel(
            OneLineViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Identical to case 6.
        11 -> resolveViewModel(
            ChallengeStateViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Identical to case 10.
        12 -> resolveViewModel(
            OneLineViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // OnboardViewModel, a different class from the OnboardingViewModel used in cases 0 and 1.
        13 -> resolveViewModel(
            OnboardViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        // Same call as the else branch.
        14 -> resolveViewModel(
            SettingsViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
        else -> resolveViewModel(
            SettingsViewModel::class,
            (viewModelStoreOwnerProducer as () -> ViewModelStoreOwner)().viewModelStore,
            extras = (extrasProducer as (() -> CreationExtras?)?)?.invoke()
                ?: (fragment as Fragment).defaultViewModelCreationExtras,
            qualifier = qualifier as Qualifier?,
            scope = (fragment as Fragment).getKoinScope(),
            parameters = factoryProducer as (() -> ParametersHolder)?,
        )
    }

    /**
     * Only ids 0 through 15 take the Koin path. For example, caseId 16 or -1 goes to the resolver
     * branch, whose casts assume entirely different argument types.
     */
    override fun invoke(): Any? = if (caseId in 0..15) {
        createViewModel()
    } else {
        // The resolver is the g field of the fragment argument, cast to c1_2.
        val resolver = (fragment as h_2).g as c1_2
        val attributes = viewModelStoreOwnerProducer as a_2
        // The classifier may be null, in which case defaultType is null too, and that null goes
        // into the inner a_2.f call.
        val classifier = (extrasProducer as y0_2).b()
        val defaultType = classifier?.k()
        // The second argument comes from two nested a_2.f calls: the inner call gets defaultType
        // and the outer call gets the value of e() on factoryProducer. Whatever b returns is the
        // result of invoke.
        resolver.b(
            qualifier,
            a_2.f(a_2.f(attributes, 0, false, null, defaultType, 31), 0, ((factoryProducer as i_2) as r_2).e(), null, null, 59),
        )
    }
}
