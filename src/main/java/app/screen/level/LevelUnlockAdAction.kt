package app.screen.level

import app.fragment.ext.showRewardedAdWithProgress
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment

/**
 * Kind 4 of app/lambda/DispatchLambda (the unlock dialog's "watch ad" of the one-line level list):
 * a rewarded ad, then LevelClickRunnable type 1 saves the unlock of the clicked level.
 */
class LevelUnlockAdAction(
    kind: Int,
    private val fragment: OneLineLevelListFragment,
    private val level: OneLineLevel,
) : () -> Any? {
    override fun invoke(): Any? {
        fragment.showRewardedAdWithProgress(LevelClickRunnable(fragment, level, 1))
        return Unit
    }
}
