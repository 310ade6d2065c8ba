package callback

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import ads.tasks.AdLoadingTask
import app.ads.admob.AdmobInitListener
import app.ads3.AdManager
import app.ads3.CallbackRunnable
import app.ads3.ConsentCallback
import app.ads3.DeferredTask
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform

/**
 * What the splash runs once the remote config fetch ends: the consent step (the shape of the
 * merged SwitchRunnable's kind 19, which does not build), then the ads SDK start, then the splash
 * ads (AdLoadingTask kind 1), which call finishLoading when the splash ad closes or when none
 * shows. fromLanguage is handed in by the splash and read by nothing on this path.
 */
class SplashAdCallback(
    @Suppress("UNUSED_PARAMETER") fromLanguage: Boolean,
    private val finishLoading: () -> Unit,
    private val adManager: AdManager,
    private val activity: FragmentActivity,
    private val fragment: Fragment,
    private val banner: ViewGroup?
) : Runnable {
    override fun run() {
        val loadAds = Runnable {
            AdLoadingTask(adManager, fragment, banner, activity, Runnable { finishLoading() }, 1).run()
        }
        val startAds = Runnable {
            MobileAds.initialize(activity, AdmobInitListener(DeferredTask(CallbackRunnable(loadAds, 2))))
        }
        val onFinished = CallbackRunnable(startAds, 1)
        val status = UserMessagingPlatform.getConsentInformation(activity).consentStatus
        // Status 3 goes on at once and status 2 always asks; otherwise consent is asked until the
        // consent message has been shown once.
        if (status == 3 || (status != 2 &&
            PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("is_show_consent_msg_before", false))
        ) {
            onFinished.run()
        } else {
            adManager.requestConsent(
                activity,
                kotlin.jvm.internal.a0_2.j!!.consentOptions,
                false,
                ConsentCallback(activity, onFinished)
            )
        }
    }
}
