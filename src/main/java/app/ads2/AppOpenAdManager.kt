/*
 * Loads and shows an AdMob app-open ad. loadAd turns a placement into AdMob unit IDs from the
 * LoaderHelper config. loadFromUnitIds either reuses a cached fresh ad or starts AppOpenAd.load on
 * the first ID, wrapping the caller's callback in AdCallbackWrapper together with the full ID
 * list. Activity lifecycle callbacks keep currentActivity up to date. On each ON_START,
 * showAdIfAvailable either asks for a reload or attaches a FullScreenCallback and posts
 * AppOpenShowTask. canShowAd is the shared gate; it reads appOpenAd, loadTime and isLoading, plus
 * the state of the splash and reward loaders.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.AdUnit
import app.ads3.AdResultCallback
import app.ads3.AdManager
import app.ads3.LoaderHelper
import app.ads.callback.AdListener2
import splash.SplashLoadTask
import kotlin.jvm.internal.a0_2

class AppOpenAdManager(val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * A placement in this set makes loadAd fail at once with "Ads is loading".
     */
    val loadingUnits =
        LinkedHashSet<String>()

    /**
     * The cached ad; canShowAd accepts it only while loadTime is less than four hours old.
     */
    @JvmField var appOpenAd: AppOpenAd? = null
    /**
     * Holds the callback passed to the most recent AppOpenAd.load call.
     */
    var loadCallback: AppOpenLoadCallback? = null
    /**
     * While true, canShowAd returns false whatever ad is cached.
     */
    var isLoading = false
    @JvmField var loadTime: Long = 0L
    /**
     * The last placement passed to loadAd; showAdIfAvailable reuses it to request a reload when
     * nothing can be shown.
     */
    var placement: String? = null

    /**
     * Set on create, start, resume and save-state, and cleared when any activity is destroyed.
     */
    var currentActivity: Activity? = null
    var config: AdListener2? = null


    /**
     * Registering in init means activity tracking starts as soon as the manager is built.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }


    /**
     * The call fails fast when the placement is busy. Otherwise it keeps only units whose network
     * is "admob" and maps them to IDs, using the test ID in debug builds and an empty string for a
     * null unitId. For example, units [admob A, other B, admob C] give [A, C]. A missing or
     * disabled config, or an unknown placement, leaves the list empty and fails with "Ad open does
     * not config".
     */
    fun loadAd(placement: String, callback: SplashLoadTask?) {
        if (loadingUnits.contains(placement)) {
            callback?.onFailure(
                NullPointerException(
                    "Ads is loading"
                )
            )
            return
        }
        // The placement is stored before it is validated, so a placement that fails is still what
        // later reloads use.
        this.placement = placement
        val loader =
            LoaderHelper.getInstance(
                application
            )
        val cfg = loader.loadConfig()
        var ids =
            emptyList<String>()
        if (cfg != null && loader.isEnabled) {
            val pm = cfg.lists
            if (pm != null && pm.containsKey(
                    placement
                )
            ) {
                val units =
                    pm[placement]
                if (units != null) {
                    val admobUnits =
                        ArrayList<AdUnit>()
                    for (u in units) {
                        if (u.network == "admob") {
                            admobUnits.add(u)
                        }
                    }
                    // Debug builds use Google's test app open unit
                    ids =
                        admobUnits.map { unit ->
                            if (a0_2.j!!.isDebug) "ca-app-pub-3940256099942544/9257395921" else unit.unitId ?: ""
                        }
                }
            }
        }
        if (ids.isEmpty()) {
            callback?.onFailure(
                NullPointerException(
                    "Ad open does not config"
                )
            )
            return
        }

        // The caller's callback is reached only through this SplashLoadTask.
        loadFromUnitIds(
            ids,
            SplashLoadTask(
                callback, this, placement, 0
            )
        )
    }


    /**
     * Only the first ID is tried here, but the whole list goes into the wrapper. An empty list
     * fails with "No ads found", and so does a blank first ID, which includes the empty string
     * made from a null unitId.
     */
    fun loadFromUnitIds(list: List<String>, callback: AdResultCallback?) {
        if (list.isEmpty()) {
            callback?.onFailure(
                NullPointerException(
                    "No ads found"
                )
            )
            return
        }
        val unitId =
            list.firstOrNull()
        if (unitId.isNullOrBlank()) {
            callback?.onFailure(
                NullPointerException(
                    "No ads found"
                )
            )
            return
        }

        val wrapper = AdCallbackWrapper(
            callback,
            list,
            this,
            unitId!!
        )
        if (unitId == null) {
            wrapper.onFailure(
                NullPointerException(
                    "Unit id is null or empty"
                )
            )
        } else {
            // When a fresh ad is already held, the wrapper gets an immediate success and no
            // network request is made.
            if (canShowAd()) {
                if (appOpenAd != null) {
                    wrapper.onSuccess(
                        appOpenAd!!
                    )
                }
            } else {
                loadCallback =
                    AppOpenLoadCallback(
                        this,
                        wrapper,
                        unitId!!
                    )
                val request =
                    AdRequest.Builder()
                        .build()
                AppOpenAd.load(
                    application,
                    unitId!!,
                    request,
                    1,
                    loadCallback!!
                )
            }
        }
    }


    /**
     * True only when an enabled, fresh ad is held, nothing is loading, no interstitial or
     * full-screen native is showing and no reward ad is loading.
     */
    /** canShowAd() under the name the ads facade reads. */
    fun isAdAvailable(): Boolean = canShowAd()

    /**
     * The method creates the AdManager singleton if it is absent. Other ads count as busy when the
     * splash loader is showing or the reward loader has pending keys. Worked example: an enabled
     * ad loaded 3 hours ago, with nothing busy and not loading, gives true. At 5 hours the age is
     * 18,000,000 ms, which is not below 14,400,000, so it gives false.
     */
    fun canShowAd(): Boolean {
        val context = application
        var splashLoaded = false
        try {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(context)
            }
            val splash =
                AdManager.instance!!
                    .getSplashLoader().showing ||
                    AdManager.instance!!
                        .getSplashLoader()
                        .showing
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(context)
            }
            val reward =
                AdManager.instance!!
                    .getRewardLoader()
                    .loadingKeys.isNotEmpty()
            splashLoaded =
                splash || reward
        } catch (e: java.lang.Exception) {
            // After an exception, splashLoaded stays false, so a failing check never blocks the
            // ad.
            e.printStackTrace()
        }
        val loader =
            LoaderHelper.getInstance(
                context
            )
        val hasAd = loader.isEnabled && appOpenAd != null
        // A loaded ad is only used for four hours
        val isTimeValid =
            System.currentTimeMillis() - loadTime < 14400000
        return hasAd && isTimeValid && !splashLoaded && !isLoading
    }


    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
        currentActivity = activity
    }

    override fun onActivityStarted(
        activity: Activity
    ) {
        currentActivity = activity
    }

    override fun onActivityResumed(
        activity: Activity
    ) {
        currentActivity = activity
    }

    override fun onActivityPaused(
        activity: Activity
    ) {
    }

    override fun onActivityStopped(
        activity: Activity
    ) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle
    ) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(
        activity: Activity
    ) {
        currentActivity = null
    }

    /**
     * Runs on ON_START of whichever Lifecycle this observer is added to, and uses the activity
     * last recorded by the callbacks above.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable(
            currentActivity
        )
    }

    fun showAdIfAvailable(
        activity: Activity?
    ) {
        // When an ad is already on screen or none is usable, the method only asks for a reload of
        // the last placement, with no callback, and returns.
        if (isShowing || !canShowAd()) {
            if (placement != null) {
                loadAd(
                    placement!!, null
                )
            }
            return
        }
        val fsCb =
            FullScreenCallback(
                0,
                activity,
                this
            )
        // The full-screen callback is attached before the show task is posted, so it is in place
        // when that task runs.
        if (appOpenAd != null) {
            appOpenAd!!.fullScreenContentCallback =
                fsCb
        }
        // AppOpenShowTask runs on the main looper 100 ms later, after this call has returned.
        Handler(Looper.getMainLooper()).postDelayed(
            AppOpenShowTask(
                2,
                this,
                activity
            ), 100
        )
    }

    companion object {
        @JvmField
        var instance: AppOpenAdManager? =
            null
        /**
         * This is a class-wide flag. While it is true, showAdIfAvailable takes the reload branch
         * instead of preparing a show.
         */
        var isShowing = false
    }
}
