/*
 * Bundles five untyped slots and an integer selector into one Runnable, so a single class carries
 * several unrelated background jobs. run() casts the slots to the types each branch expects, so
 * callers must fill them in the order that branch reads them. Branch 0 flushes and releases an
 * AudioTrack, posts a result to a handler and decrements a shared executor count, shutting the
 * executor down at zero. Branch 1 shows an optional splash banner, preloads interstitial, native,
 * reward, rewarded-interstitial, banner and open ads from the loaded config, then starts the
 * splash ad. Branch 2 fetches JSON over HTTP, stores one key's value and signals a waiting thread;
 * the remaining branches forward their slots to static helpers.
 */
package ads.tasks

import android.content.Context
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.AdConfig
import app.ads.AdPlacementType
import app.ads3.ActivityResumeTask
import app.ads3.AdManager
import app.ads3.AppOpenAdManager
import app.ads3.CachedAdLoadListener
import app.ads3.DeferredTask
import app.ads3.LoaderHelper
import app.ads3.NativeAdShimmerCallback
import app.ads3.RunnableAdCallback
import app.ads2.AppOpenAdManager as AppLifecycleObserver
import audio.AdLoadCallback
import audiotrack.AdRequestInfo
import auth.PublicKeyFetcher
import splash.SplashLoadTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import lazyvalue.LazyProperty
import org.json.JSONObject
import sync.TrackReleaseHandler

/**
 * The slots are typed Any? and cast without checks in run(), so a wrong type for the chosen
 * taskType fails with ClassCastException when the task runs, not when it is constructed.
 */
class AdLoadingTask(
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val context: Any?,
    val callback: Any?,
    val taskType: Int
) : Runnable
{

    // Dispatches on taskType; any value outside 0..3 falls to the last branch.
    override fun run() {
        when (taskType) {
            0 -> {
                // track, callbackHandler and onComplete are non-null casts, so a null in those
                // slots throws; adCallback and adInfo may be null.
                val track = target as AudioTrack
                val adCallback = payload as AdLoadCallback?
                val callbackHandler = extra as Handler
                val adInfo = context as AdRequestInfo?
                val onComplete = callback as TrackReleaseHandler
                // The posted runnable is tagged 1 when flush/release threw, 0 otherwise
                var releaseFailed = true
                // releaseFailed turns false only after both calls return, so an exception from
                // flush() or release() leaves it true; the finally block still runs, and the
                // exception then propagates out of run().
                try {
                    track.flush()
                    track.release()
                    releaseFailed = false
                } finally {
                    // Posting is skipped when there is no callback or when the handler's looper
                    // thread has died, since nothing would process the message.
                    if (adCallback != null && callbackHandler.looper.thread.isAlive) {
                        // Example: flush succeeds and release throws, so the posted runnable
                        // carries 1.
                        callbackHandler.post(AdResultRunnable(adCallback, adInfo, if (releaseFailed) 1 else 0))
                    }
                    // Runs on both the success and the failure path, so the release handler is
                    // notified even when a track call threw.
                    onComplete.release()
                    // The count and the executor are shared across tasks, so the decrement and the
                    // zero check happen under one lock; the task that brings the count to 0 shuts
                    // the executor down and clears the reference.
                    synchronized(AdExecutorPool.lock) {
                        AdExecutorPool.activeCount--
                        if (AdExecutorPool.activeCount == 0) {
                            AdExecutorPool.executor.shutdown()
                            AdExecutorPool.executor = null
                        }
                    }
                }
            }

            // The steps run in a fixed order: optional splash banner, preload requests for each ad
            // family, then the splash ad itself, so every preload is requested before the splash
            // flow starts.
            1 -> {
                val adManager = target as AdManager
                val fragment = payload as Fragment
                val container = extra as ViewGroup?
                val activity = context as FragmentActivity
                val onAdsDismiss = callback as Runnable

                // Exceptions from the banner setup are printed and swallowed, so the preloading
                // below still runs when the banner fails.
                try {
                    // The banner is attempted only while the fragment is attached, added and
                    // visible and a container was supplied; otherwise the container is left
                    // untouched.
                    if (!fragment.isDetached && fragment.isAdded
                        && !fragment.isHidden && container != null
                    ) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            val overlayAdsEnable =
                                LoaderHelper.getInstance(fragmentActivity).isEnabled()
                            val config =
                                LoaderHelper.getInstance(fragmentActivity).loadConfig()

                            val isBannerSplashEnabled =
                                config?.units?.get("banner_splash")?.enabled ?: false
                            // Both the global switch and the banner_splash unit's own flag must be
                            // true; a missing config or unit counts as disabled through the false
                            // default.
                            if (overlayAdsEnable && isBannerSplashEnabled) {
                                adManager.initialized = false
                                // The shimmer placeholder is added to the container first and
                                // handed to the callback along with the fragment, manager,
                                // activity and container.
                                val shimmerLayout =
                                    AdManager.addShimmerPlaceholder(container)
                                val adContainer = LinearLayout(container.context)
                                adContainer.layoutParams = container.layoutParams
                                // Full width, height wrapping the loaded banner.
                                val params = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                adContainer.layoutParams = params
                                container.addView(adContainer)
                                val adCallback = NativeAdShimmerCallback(
                                    shimmerLayout,
                                    fragment,
                                    adManager,
                                    fragmentActivity,
                                    container
                                )
                                adManager.loadAndShowBanner(
                                    fragmentActivity,
                                    adContainer,
                                    "banner_splash",
                                    adCallback
                                )
                            } else {
                                // When ads are off globally or for banner_splash, the container is
                                // hidden but keeps its layout space, since INVISIBLE is used
                                // rather than GONE.
                                container.visibility = View.INVISIBLE
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d(
                    "TAG::",
                    "loadDefaultAds: " + LoaderHelper.configToJson(
                        LoaderHelper.getInstance(activity).loadConfig()
                    )
                )

                val loader = adManager.getSplashLoader()
                Log.d("TAG::", "start loadRemainingInterstitial")
                val configStore = LoaderHelper.getInstance(activity)

                if (!configStore.isEnabled()) {
                    Log.d("TAG::", "loadRemainingInterstitial start ad config not enable")
                } else {
                    val config = configStore.loadConfig()
                    val units = config?.units ?: emptyMap()
                    val splashUnitId = units["splash"]?.unitId

                    // Every key starting with "full" is loaded unless its unitId equals the splash
                    // unit's. Example: splash with id A, full_home with id A and full_exit with id
                    // B leaves only full_exit. With no splash unit, splashUnitId is null and only
                    // keys whose unitId is also null are dropped.
                    val candidateIds = units.filterKeys { it.startsWith("full") }
                        .keys
                        .filter { key ->
                            val unit = units[key]
                            unit?.unitId != splashUnitId
                        }
                        .toSet()

                    if (candidateIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (id in candidateIds) {
                            loader.loadInterstitial(activity, id, null)
                        }
                    }
                }
                val backupLoader = adManager.getSplashLoader()
                // The backup key is set on the loader before the request, and full_backup is
                // requested even when the config switch is off.
                backupLoader.backupUnitKey = "full_backup"
                backupLoader.loadInterstitial(activity, "full_backup", null)


                val nativeAdLoader = adManager.nativeAdLoader

                Log.d("TAG::", "start loadRemainingNative")
                val nativeConfigStore = LoaderHelper.getInstance(activity)
                if (!nativeConfigStore.isEnabled()) {
                    Log.d("TAG::", "loadRemainingNative start ad config not enable")
                } else {
                    val config: AdConfig? = nativeConfigStore.loadConfig()
                    val units = config?.units ?: emptyMap()
                    // Keys starting with native or fsn are loaded; the filter yields config keys,
                    // so loadNative receives the key, not the unitId.
                    val keys = units.filterKeys {
                        it.startsWith("native")
                            || it.startsWith("fsn")
                    }.keys

                    val unitIds = keys.toSet()
                    if (unitIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingNative: No ad unit to load")
                    } else {
                        for (id in unitIds) {
                            nativeAdLoader.loadNative(activity, id, null)
                        }
                    }
                }

                val rewardLoader = adManager.getRewardLoader()

                Log.d("TAG::", "start loadRemainingReward")
                val rewardConfigStore = LoaderHelper.getInstance(activity)
                if (!rewardConfigStore.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val config: AdConfig? = rewardConfigStore.loadConfig()
                    val units = config?.units ?: emptyMap()
                    // Only keys starting with "reward"; inter_reward keys do not match this prefix
                    // and are handled by the next block.
                    val keys = units.filterKeys {
                        it.startsWith("reward")
                    }.keys

                    val unitIds = keys.toSet()
                    if (unitIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingReward: No ad unit to load")
                    } else {
                        for (id in unitIds) {
                            rewardLoader.loadRewardedAd(activity, id, null)
                        }
                    }
                }
                //load reward Inter luon
                val rewardInterAdLoader = adManager.rewardedInterstitialLoader
                Log.d("TAG::", "start loadRemainingRewardInter")
                val rewardInterConfigStore = LoaderHelper.getInstance(activity)
                if (!rewardInterConfigStore.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val config: AdConfig? = rewardInterConfigStore.loadConfig()
                    val units = config?.units ?: emptyMap()
                    val keys = units.filterKeys {
                        it.startsWith("inter_reward")
                    }.keys

                    val unitIds = keys.toSet()
                    if (unitIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (id in unitIds) {
                            // Each key runs a chain of checks in which the first failure reports
                            // its reason to this callback and skips to the next key: unit enabled
                            // with a non-empty unitId, the loader's own config present and
                            // enabled, a collection under that unitId, a non-empty list, nothing
                            // pooled and nothing loading for that unitId.
                            val adLoadCallback = RunnableAdCallback(null)
                            val selfConfig = LoaderHelper.getInstance(activity).loadConfig()
                            val selfEnabled = selfConfig?.units?.get(id)?.enabled ?: false
                            val selfUnitId = selfConfig?.units?.get(id)?.unitId ?: ""
                            if (!selfEnabled || selfUnitId.isEmpty()) {
                                Log.d("TAG::", "load: $id Placement not Enable")
                                adLoadCallback.onAdFailedToLoad("Placement not Enable")
                                continue
                            }
                            val placement: AdConfig? = rewardInterAdLoader.configStore.loadConfig()
                            val isPlacementEnable =
                                if (placement != null) rewardInterAdLoader.configStore.isEnabled() else false
                            if (placement == null || !isPlacementEnable) {
                                adLoadCallback.onAdFailedToLoad("Placement not Enable")
                                continue
                            }
                            val collections = placement.collections
                            // The collection is looked up by unitId, not by config key; a missing
                            // collection and an empty one report different messages.
                            val units2: List<*>? =
                                if (selfUnitId.isNotEmpty() && collections != null
                                    && collections.containsKey(selfUnitId)
                                ) collections[selfUnitId]!! else null
                            if (units2 == null) {
                                adLoadCallback.onAdFailedToLoad("collection is empty")
                                continue
                            }
                            // The constructor copies the list, so the loader receives its own list
                            // rather than the one held in the config.
                            val ids2: MutableList<*> = ArrayList(units2)
                            if (ids2.isEmpty()) {
                                adLoadCallback.onAdFailedToLoad("unit is empty")
                                continue
                            }
                            // These two checks keep a unitId from being requested twice: once
                            // while an ad for it sits in the pool, once while a request for it is
                            // still pending.
                            if (rewardInterAdLoader.adsPool.containsKey(selfUnitId)) {
                                adLoadCallback.onAdFailedToLoad("Ads already loaded $id")
                                continue
                            }
                            if (rewardInterAdLoader.loadingKeys.contains(selfUnitId)) {
                                adLoadCallback.onAdFailedToLoad("$id is loading")
                                continue
                            }

                            rewardInterAdLoader.loadRewardedInterstitial(
                                activity,
                                selfUnitId,
                                ids2 as MutableList<app.ads.AdUnit>,
                                CachedAdLoadListener(
                                    rewardInterAdLoader,
                                    selfUnitId,
                                    adLoadCallback
                                )
                            )
                        }
                    }
                }

                //load banner
                val bannerAdLoader = adManager.bannerConfig
                // Banner preloading needs the config's banner flag on top of the global switch; a
                // missing config or banner section means false.
                val isBannerLoadEnable =
                    LoaderHelper.getInstance(activity).loadConfig()?.banner?.enabled ?: false
                if (isBannerLoadEnable) {
                    Log.d("TAG::", "start loadRemainingBanner")
                    val bannerConfigStore = LoaderHelper.getInstance(activity)
                    if (!bannerConfigStore.isEnabled()) {
                        Log.d("TAG::", "loadRemainingBanner start ad config not enable")
                    } else {
                        val config: AdConfig? = bannerConfigStore.loadConfig()
                        val units = config?.units ?: emptyMap()
                        val keys = units.filterKeys {
                            it.startsWith("banner")
                        }.keys

                        val unitIds = keys.toSet()
                        if (unitIds.isEmpty()) {
                            Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
                        } else {
                            for (id in unitIds) {
                                // The config key is passed as the third argument with null second,
                                // in a different order from the native loader call above.
                                bannerAdLoader.loadNative(activity, null, id)
                            }
                        }
                    }
                }

                //load Open
                val placement = AdManager.getSplashAdType(activity)
                // Open ads are preloaded only when the splash type is not OPEN; in the OPEN case
                // the splash branch below requests the open ad itself under the splash key.
                if (placement != AdPlacementType.OPEN) {
                    val loaderHelper = AppOpenAdManager.emptyConfig
                    loaderHelper.getProvider(activity)
                    val lifecycleObserver = AppLifecycleObserver.instance
                    // The !! throws NullPointerException if the shared observer instance has not
                    // been set.
                    androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)
                    val provider = loaderHelper.getProvider(activity)
                    Log.d("TAG::", "start loadDefaultOpenAds")
                    val openConfigStore = LoaderHelper.getInstance(activity)
                    if (!openConfigStore.isEnabled()) {
                        Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
                    } else {
                        val config: AdConfig? = openConfigStore.loadConfig()
                        val units = config?.units ?: emptyMap()
                        val keys = units.filterKeys {
                            it.startsWith("open")
                        }.keys

                        val unitIds = keys.toSet()
                        if (unitIds.isEmpty()) {
                            Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
                        } else {
                            for (id in unitIds) {
                                provider.loadAd(id, null)
                            }
                        }
                    }
                }

                // Stored before the splash branch starts; when the splash type is neither
                // interstitial nor open it is run immediately below.
                adManager.onCompleted = DeferredTask(onAdsDismiss)

                when (AdManager.getSplashAdType(activity)) {
                    AdPlacementType.INTERSTITIAL -> {

                        // Logic Load Ad Splash && Show Full
                        val splashTask = ActivityResumeTask(adManager, activity, 0)
                        // If the splash interstitial is already loaded, the resume task runs at
                        // once on this thread; otherwise it is passed as the completion task of
                        // the splash load.
                        if (adManager.isSplashLoaded()) {
                            splashTask.run()
                        } else {
                            val s_loader = adManager.getSplashLoader()
                            s_loader.loadInterstitial(activity, "splash", splashTask)
                        }

                    }

                    AdPlacementType.OPEN -> {

                        // shown is set true before the open-ad request, and false in the fallback
                        // branch.
                        adManager.shown = true
                        val splashTask = ActivityResumeTask(adManager, activity, 1)
                        // The resume task is wrapped by SplashLoadTask, which is passed as the
                        // callback of the open-ad load for the splash key.
                        val loadTask = SplashLoadTask(splashTask, adManager, activity, 1)

                        AppOpenAdManager.emptyConfig.getProvider(activity)
                            .loadAd("splash", loadTask)
                    }

                    else -> {
                        // Neither splash type applies, so the stored completion task runs at once.
                        adManager.shown = false
                        adManager.onCompleted?.run()
                    }
                }
            }

            // Stores the string under finalKeyId into the shared Ref; a thread waiting on
            // keyLoadedCondition is woken afterwards to read it.
            2 -> {
                val url = target as URL
                val result = payload as Ref.ObjectRef<String?>
                val finalKeyId = extra as String
                val lock = context as ReentrantLock
                val keyLoadedCondition = callback as Condition

                // openConnection does not connect yet; reading inputStream performs the request
                // and throws on connection failures or error status codes, which lands in the
                // catch.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.inputStream
                    val reader: Reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    // An InputStreamReader is never a BufferedReader, so this always wraps it with
                    // an 8192-char buffer.
                    val buffered = if (reader is BufferedReader) reader else BufferedReader(
                        reader,
                        8192
                    )
                    val response = buffered.readText()
                    connection.inputStream.close()

                    // Parse JSON response
                    val jsonResponse = JSONObject(response)
                    // A missing key gives an empty string from optString; result is left unchanged
                    // only when the request or the parse throws.
                    result.element = jsonResponse.optString(finalKeyId)
                } catch (e: Exception) {
                    // Failures are only logged; the waiting thread still gets its signal from the
                    // finally block.
                    Log.d(
                        PublicKeyFetcher::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {

                    // Disconnect and signal run on success and failure alike, so the waiter is
                    // woken even when no key was obtained.
                    connection.disconnect()

                    // Condition.signal must be called while holding the lock the condition belongs
                    // to, hence withLock; only one waiting thread is woken.
                    lock.withLock {
                        keyLoadedCondition.signal()
                    }
                }
            }

            3 -> {
                // Forwards the slots to a static call; all but the first must be Strings, or the
                // casts throw.
                com.vungle.ads.s_2.b(
                    target as com.vungle.ads.internal.protos.g_2,
                    payload as String,
                    extra as String,
                    context as String,
                    callback as String
                )
            }

            else -> {
                val appContext = target as Context
                val appId = payload as String
                val extraListener = extra as com.vungle.ads.internal.y0_2
                val initListener = context as com.vungle.ads.a1_2
                val jobExecutorFwd = callback as LazyProperty

                // Reached for every taskType other than 0 through 3; the five slots are cast to
                // the helper's parameter types and forwarded in order.
                com.vungle.ads.internal.y0_2.c(
                    appContext,
                    appId,
                    extraListener,
                    initListener,
                    jobExecutorFwd
                )
            }
        }
    }
}
