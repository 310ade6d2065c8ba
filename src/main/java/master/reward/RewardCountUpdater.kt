/*
 * Writes the total reward as decimal text into the screen binding's count label; it throws when
 * the binding is null.
 */
package master.reward

import com.evnelia.color.challenge.presentation.master_reward.MasterRewardFragment
import app.ui.binding.RewardCountBinding

class RewardCountUpdater(private val fragment: MasterRewardFragment) {

    suspend operator fun invoke(totalReward: Int) = fragment.run {
        (binding!! as RewardCountBinding).rewardCountText.text = totalReward.toString()
    }
}
