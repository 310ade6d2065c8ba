package master.reward

import app.data.prefs.AppPreferences
import com.evnelia.color.challenge.presentation.master_reward.MasterRewardFragment
import org.koin.android.ext.android.inject

/** The reward screen's navigation arguments, as its click handler reads them. */
internal val MasterRewardFragment.args: Lazy<MasterRewardFragmentArgs>
    get() = lazy { MasterRewardFragmentArgs.fromBundle(requireArguments()) }

/** The app preferences, as the click handler reads them (one-line tutorial flag). */
internal val MasterRewardFragment.preferences: Lazy<AppPreferences>
    get() = inject<AppPreferences>()
