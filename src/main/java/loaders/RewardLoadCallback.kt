package loaders

import android.app.Activity
import android.app.ProgressDialog
import app.ads3.AdManager
import app.ads3.BaseAdListener

/**
 * Runs when the rewarded load ends, loaded or not: closes the progress dialog and shows the ad;
 * with none loaded, showRewardedAd reports the failure to the listener.
 */
class RewardLoadCallback(
    private val progressDialog: ProgressDialog,
    private val adManager: AdManager,
    private val activity: Activity,
    private val listener: BaseAdListener,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        progressDialog.dismiss()
        adManager.showRewardedAd(activity, listener)
    }
}
