package app.screen.level

import app.fragment.ext.showRewardedAdWithProgress
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment

/**
 * Kind 4 of app/lambda/DispatchLambda (the unlock dialog's "watch ad" of the one-line level list),
 * which stays out of the build: a rewarded ad, then LevelClickRunnable type 1 saves the unlock of
 * the clicked level.
 */
class LevelUnlockAdAction(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
                val fragment = firstArg as OneLineLevelListFragment
                val level = secondArg as OneLineLevel
                fragment.showRewardedAdWithProgress(LevelClickRunnable(fragment, level, 1))
        return Unit
    }
}
