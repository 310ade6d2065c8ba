package app.ads3

import app.ads.AdResult
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnFailureListener
import tasks.PendingRunnable

/**
 * The ads facade's small listeners, by kind (the tree also has them as kinds of the merged
 * app.inputcontent.DispatchListener, which does not build):
 * 1 (Remote Config fetch success, as a function) and 26 (fetch failure) run the holder's pending
 * action once; 25 keeps the earned reward's type on the rewarded show listener.
 */
class AdTaskListener(private val target: Any?, private val kind: Int) :
    OnUserEarnedRewardListener, OnFailureListener, (Any?) -> Unit {

    override fun invoke(result: Any?) {
        runPending()
    }

    override fun onFailure(exc: Exception) {
        runPending()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val listener = target as BaseAdListener?
        if (listener != null) {
            listener.listener = AdResult(rewardItem.type)
        }
    }

    private fun runPending() {
        val holder = target as PendingRunnable
        holder.pendingAction?.run()
        holder.pendingAction = null
    }
}
