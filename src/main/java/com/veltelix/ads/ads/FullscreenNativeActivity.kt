/*
 * Shows a fullscreen native ad for the placement key passed in the intent extras and decides when
 * its close button appears. onCreate registers with EventBus, either loads the ad through the
 * native loader or hands the view to setupNativeConfig, and then calls scheduleAutoClose.
 * scheduleAutoClose waits out the placement's delay before startCountdown runs. startCountdown
 * either runs a countdown with the close button hidden or calls setupViews to show the button at
 * once. Tapping close posts OnFullScreenAdDismiss and finishes. onDestroy cancels both timers,
 * clears the splash loader's showing flag and unregisters from EventBus.
 */
package com.veltelix.ads.ads

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.AdUnitConfig
import app.ads3.AdManager
import app.ads.AdManagerConfigStore as AppAdsConfigStore
import app.ads3.BackPressCallback
import app.ads3.NativeAdCountdownTimer
import app.ads3.RunnableAdCallback
import app.ads3.FullscreenNativeBindTask
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.utility.OnFullScreenAdDismiss
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss
import com.bumptech.glide.c_2
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import databinding.ActivityFullscreenNativeBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FullscreenNativeActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField var binding: ActivityFullscreenNativeBinding? = null
    var delayedCloseTimer: NativeAdCountdownTimer? = null
    var countdownTimer: NativeAdCountdownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes first so onMessageEvent can receive events; onDestroy unregisters to
        // keep EventBus from holding a destroyed activity.
        EventBus.getDefault().register(this)
        val view = layoutInflater.inflate(R.layout.activity_fullscreen_native, null, false)
        val nativeAd = c_2.Z(R.id.nativeAd, view) as NativeAdView?
        if (nativeAd == null) {
            val resourceName = view.resources.getResourceName(R.id.nativeAd)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The lookup above must not return null, because binding and every later findViewById call
        // depend on nativeAd.
        binding = ActivityFullscreenNativeBinding(view as ConstraintLayout, nativeAd, 0)
        setContentView(binding!!.root)

        val callback = BackPressCallback()
        // Passing the activity as lifecycle owner makes the dispatcher drop the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, callback)


        val placementKey = intent.extras?.getString("BUNDLE_PLACEMENT_KEY")
        // Without a key there is no ad to show, so listeners get the dismiss event and the return
        // skips all AdManager work.
        if (placementKey == null) {
            EventBus.getDefault().post(OnFullScreenAdDismiss())
            finish()
            return
        }

        // The shared AdManager is created on demand with this activity; onMessageEvent and
        // onDestroy repeat this check before touching it.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        val adManager = AdManager.instance!!
        // A loaded placement goes through nativeAdLoader with a bind task for this key; otherwise
        // setupNativeConfig receives the nativeAd view directly.
        if (adManager.isPlacementLoaded(placementKey)) {
            val onLoaded = FullscreenNativeBindTask(adManager, this, placementKey, 20)
            adManager.nativeAdLoader.loadAd(
                this,
                placementKey,
                RunnableAdCallback(
                    onLoaded
                )
            )
        } else {
            adManager.setupNativeConfig(
                this, binding!!.nativeAd, placementKey
            )
        }
        // Runs on both load paths, so close-button timing starts independently of the ad load.
        scheduleAutoClose()
    }

    fun setupViews() {
        binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.setOnClickListener(this)
        binding?.nativeAd?.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE
        binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility = View.VISIBLE
    }

    fun scheduleAutoClose() {
        // With no config, no placement map, no key or no entry for the key, nothing is scheduled.
        val placementConfig = findPlacementConfig() ?: return
        // takeIf maps zero, negative and missing delays to DEFAULT_VALUE, so they all skip the
        // delay and go straight to startCountdown.
        val seconds = placementConfig.timing?.delaySeconds?.takeIf { it > 0 } ?: DEFAULT_VALUE
        if (seconds <= DEFAULT_VALUE) {
            startCountdown()
            return
        }
        // Cancelling first keeps a repeat call, for example from onMessageEvent, from leaving two
        // delay timers running.
        delayedCloseTimer?.cancel()
        // The delay runs one second longer than configured.
        delayedCloseTimer = NativeAdCountdownTimer(this, (seconds + 1) * 1000L, 0)
        delayedCloseTimer?.start()
    }

    fun startCountdown() {
        val placementConfig = findPlacementConfig()
        // Here a missing config also yields DEFAULT_VALUE, so the close button is shown at once
        // instead of nothing happening.
        val seconds = placementConfig?.timing?.countdownSeconds?.takeIf { it > 0 } ?: DEFAULT_VALUE
        if (seconds <= DEFAULT_VALUE) {
            setupViews()
            return
        }
        countdownTimer?.cancel()
        // The close button stays hidden while the countdown runs; for countdownSeconds 5 the timer
        // gets 5000 ms.
        binding?.nativeAd?.findViewById<View>(R.id.imageClose)?.visibility = View.INVISIBLE
        countdownTimer = NativeAdCountdownTimer(this, seconds * 1000L, 1)
        countdownTimer?.start()
        binding!!.nativeAd.findViewById<View>(R.id.tvCountDown)?.visibility = View.INVISIBLE
    }

    /**
     * Looks up the placement's AdUnitConfig from the stored ad config, keyed by the same intent
     * extra that onCreate reads.
     */
    fun findPlacementConfig(): AdUnitConfig? {
        val app = AppAdsConfigStore.getInstance(this).loadConfig()?.placements ?: return null
        val placementKey = intent.extras?.getString("BUNDLE_PLACEMENT_KEY") ?: return null
        return app[placementKey]
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: OnInterstitialAdDismiss) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        AdManager.instance!!.getSplashLoader().showing = true
        scheduleAutoClose()
    }

    /**
     * Cancelling both timers stops them from firing against a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        delayedCloseTimer?.cancel()
        countdownTimer?.cancel()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        // Resets the showing flag that onMessageEvent sets to true.
        AdManager.instance!!.getSplashLoader().showing = false
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        // Only imageClose is handled; setupViews is what attaches this listener to it.
        when (v?.id) {
            R.id.imageClose -> {
                EventBus.getDefault().post(OnFullScreenAdDismiss())
                finish()
            }
        }
    }


}
