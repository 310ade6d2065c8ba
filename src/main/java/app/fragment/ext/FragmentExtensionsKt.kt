/*
 * Holds top-level helpers that fragments call for navigation, dialogs, ads, analytics, file
 * sharing and lifecycle-bound flow collection, plus small list, ASCII string and coroutine
 * utilities. The ad helpers share one lazily created AdManager.instance: each checks it for null,
 * builds it from the host activity, then calls into it, so any of them can be the first call.
 * Placement helpers read the stored ad config or AdAvailability to decide what to load, and pass
 * the containers they will not fill to i0_2.D. Many fragment helpers return early when no activity
 * or context is attached, and navigation and sharing failures are caught and printed rather than
 * thrown.
 */
@file:JvmName("FragmentExtensionsKt")
@file:OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)

package app.fragment.ext

import androidx.fragment.app.FragmentActivity as HostActivity
import app.ads2.AppOpenAdManager as AppLifecycleObserver
import app.ads2.RunnableWrapper
import adcheck.AdAvailability
import adlisteners.BannerListener
import app.ads.AdManagerConfigStore as AdConfigStore
import app.ads3.AdManager
import app.ads3.AppOpenAdManager
import app.ads3.CallbackRunnable
import app.ui.prompt.ConfirmDialog
import analytics.AnalyticsLogger
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import app.ui.base.BaseBindingFragment
import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.facebook.internal.i0_2
import com.google.android.material.snackbar.Snackbar
import consent.ConsentCallback
import app.ui.prompt.StreakDialog
import app.ui.prompt.UnlockLevelDialog
import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.a0_2
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import loaders.RewardLoadCallback
import app.navigation.NavigationLambda
import app.navigation2.DeferredRunnable as BackPressedAction
import app.navigation2.LoggingExceptionHandler
import app.navigation2.PopUpNavOptions as NavOptionsBuilder
import app.navigation2.FragmentAccessor as OpenSettingsAction
import app.navigation2.RunnableEventListener as RewardAdListener
import tracking.EventTrackerFactory

@JvmField
val nalStartCode = byteArrayOf(0, 0, 0, 1)

@JvmField
val profileSpaceNames = arrayOf("", "A", "B", "C")

// Class of this file, used as the key for the crash guard.
private val fileClass: Class<*> = object {}.javaClass.enclosingClass

/**
 * Shows a streak dialog with the given parameters.
 * @param streakType The type of streak.
 * @param streakCount The number of streaks that have been achieved.
 */
fun Fragment.showStreakDialog(
    streakType: Int,
    streakCount: Int,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?
) {
    // The dialog is built bare, and its inputs travel in the arguments bundle while the two click
    // actions are set as properties before show().
    val dialog = StreakDialog()
    dialog.arguments = Bundle().apply {
        putInt("streak_type", streakType)
        putInt("streak_count", streakCount)
    }
    dialog.primaryAction = primaryAction
    dialog.secondaryAction = secondaryAction
    // Showing on childFragmentManager ties the dialog to this fragment rather than to the
    // activity; the null tag means it cannot be found later by tag.
    dialog.show(childFragmentManager, null)
}

/**
 * The cast to the Java annotation interface is what exposes annotationType(), which is then turned
 * into a KClass.
 */
fun Annotation.annotationKClass(): KClass<out Annotation> =
    (this as java.lang.annotation.Annotation).annotationType().kotlin

/**
 * Nothing happens when the fragment has no context; any failure, such as a path outside the
 * FileProvider's configured roots, is caught and only printed.
 */
fun Fragment.shareFile(filePath: String, isImage: Boolean) {
    try {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = if (isImage) "image/*" else "video/*"
        context?.let { ctx ->
            val fileUri = FileProvider.getUriForFile(
                ctx,
                "com.coloringchallenge.draw.paint.quiz.lorvebex.fileprovider",
                File(filePath)
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)

            val chooserIntent = Intent.createChooser(shareIntent, "Share file")
            // Every activity that resolves the chooser intent gets read and write permission on
            // the content URI, so the picked app can open the file.
            val resInfoList = ctx.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            for (resolveInfo in resInfoList) {
                ctx.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    fileUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            startActivity(chooserIntent)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returning Nothing lets callers use this in expression position, such as the right side of an
 * elvis operator.
 */
fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * A plain ColorDrawable becomes a single-colour list; a ColorStateListDrawable is only recognised
 * on API 29 and above, and anything else, including null, gives null.
 */
fun colorStateListOf(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}

/**
 * The string is scanned until the first uppercase ASCII letter; if none is found the same instance
 * is returned without copying. Only A to Z change, so accented or other non-ASCII letters are left
 * as they are.
 */
fun toLowerCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'A' && current <= 'Z') {
            // Copying starts at the first hit and the inner loop continues from that index, so
            // earlier characters are not checked twice.
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'A' && c <= 'Z') {
                    // Flipping bit 0x20 maps uppercase to lowercase, for example 'A' (65) to 'a'
                    // (97).
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

fun <T : Any> KClass<T>.toJavaClass(): Class<T> = this.java

/**
 * Mirror of toLowerCaseAscii: only a to z are flipped, for example 'q' (113) to 'Q' (81), and a
 * string with no lowercase ASCII letter comes back as the same instance.
 */
fun toUpperCaseAscii(text: String): String {
    val length = text.length
    var index = 0
    while (index < length) {
        val current = text[index]
        if (current >= 'a' && current <= 'z') {
            val chars = text.toCharArray()
            while (index < length) {
                val c = chars[index]
                if (c >= 'a' && c <= 'z') {
                    chars[index] = (c.code xor 0x20).toChar()
                }
                index++
            }
            return String(chars)
        }
        index++
    }
    return text
}

/**
 * A null event name is sent as an empty string, and the params map is copied into a new HashMap
 * before it is handed to the logger.
 */
fun Fragment.logFragmentEvent(eventName: String?, params: Map<String, Any>?) {
    context?.let { ctx ->
        AnalyticsLogger.logEvent(ctx, eventName.orEmpty(), params?.let { HashMap<String, Any?>(it) })
    }
}

/**
 * When the "splash" placement is enabled in the stored config, an app-open ad is loaded for it and
 * the ads2 manager's instance is registered on the process lifecycle; the !! requires that
 * instance to exist already. The shared AdManager preload runs whether or not the placement is
 * enabled.
 */
fun Fragment.preloadSplashAd() {
    val activity = activity ?: return
    val config = AdConfigStore.getInstance(activity).loadConfig()
    val shouldShowAd = config?.placements?.get("splash")?.enabled ?: false
    if (shouldShowAd) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!
        AppOpenAdManager.getInstance(activity).loadAd("splash", null)
        val observer = AppLifecycleObserver.instance!!
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }
    val manager = AdManager.instance!!
    manager.preload(activity)
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Gives -1 for an empty list, so callers must check before using it as an index.
 */
fun <T> List<T>.lastPosition(): Int = size - 1

/**
 * Log tags are kept to 23 characters below API 26, where Log.isLoggable rejects longer tags;
 * "TRuntime." is 9 characters, so a name of 18 characters gives 27 and is cut to 23.
 */
fun runtimeLogTag(name: String): String {
    if (Build.VERSION.SDK_INT < 26) {
        val tag = "TRuntime.$name"
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }
    return "TRuntime.$name"
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Runs on the main thread at once when already there, and is cancelled when the fragment's view is
 * destroyed; viewLifecycleOwner must exist, so this cannot be called before the view is created or
 * after it is destroyed.
 */
fun Fragment.launchOnViewLifecycle(work: () -> Any?) {
    val scope = viewLifecycleOwner.lifecycleScope
    scope.launch(Dispatchers.Main.immediate + LoggingExceptionHandler(3)) {
        work()
    }
}

fun <T> singleItemList(item: T): List<T> = Collections.singletonList(item)

/**
 * asList wraps the vararg array without copying; an empty call gives the shared empty list.
 */
fun <T> listOfItems(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * A null item yields an empty list; otherwise it yields an immutable one-element list.
 */
fun <T : Any> listOfNotNullItem(item: T?): List<T> =
    if (item != null) singleItemList(item) else emptyList()

fun <T> mutableListOfItems(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * Detached fragments are skipped, and navigation errors such as an action missing from the current
 * destination are caught and printed.
 */
fun Fragment.navigateTo(actionId: Int, args: Bundle?) {
    activity?.let { activity ->
        try {
            NavHostLookup.A(activity).navigate(actionId, args, navOptions { NavigationLambda.defaultNavOptions(this) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * By default the options pop to homeFragment without clearing the back stack; both values go to
 * NavOptionsBuilder, which fills the navOptions block.
 */
fun Fragment.navigateWithArgs(
    actionId: Int,
    destinationId: Int = R.id.homeFragment,
    clearBackStack: Boolean = false,
    args: Bundle? = null
) {
    activity?.let { activity ->
        try {
            NavHostLookup.A(activity).navigate(actionId, args, navOptions(NavOptionsBuilder(destinationId, clearBackStack)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * The callback is bound to the view lifecycle, so it is removed when the view is destroyed, and
 * this must run while a view exists.
 */
fun Fragment.addBackPressedAction(runnable: Runnable?) {
    val activity: HostActivity = activity ?: return
    val dispatcher = activity.onBackPressedDispatcher
    if (dispatcher != null) {
        dispatcher.addCallback(viewLifecycleOwner, BackPressedAction(runnable, 0))
    }
}

/**
 * Zero or one element gives a fresh immutable list; longer lists come back as the same instance,
 * not a copy.
 */
fun <T> List<T>.compactList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> singleItemList(this[0])
    else -> this
}

fun <T> arrayListOfItems(vararg elements: T): ArrayList<T> =
    if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())

/**
 * popBackStack here is neither inclusive nor state-saving, so the given destination stays on top;
 * a null id falls back to navigateUp. requireActivity throws when detached, and that error is
 * caught too.
 */
fun Fragment.popBackTo(destinationId: Int?) {
    try {
        val navController = NavHostLookup.A(requireActivity())
        if (destinationId != null) {
            navController.popBackStack(destinationId, false, false)
        } else {
            navController.navigateUp()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Runs only for a nested fragment with an activity. The result is set on the parent fragment
 * manager under "FROM_PLAY_REQUEST_KEY" before popping, and a null bundle is replaced by an empty
 * one so the listener always receives a bundle.
 */
fun Fragment.setResultAndPop(navBundle: Bundle?) {
    if (parentFragment != null && activity != null) {
        try {
            activity?.let {
                val navController = NavHostLookup.A(it)
                parentFragmentManager.setFragmentResult("FROM_PLAY_REQUEST_KEY", navBundle ?: Bundle())
                navController.popBackStack()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Glide preload decodes the file into its cache without a target view, so a later load of the same
 * path can be served from the cache.
 */
fun Fragment.loadImageFromFile(filePath: String) {
    val requestManager = com.bumptech.glide.Glide.with(this)
    val file = File(filePath)
    val requestBuilder = requestManager.asDrawable().load(file)
    requestBuilder.preload()
}

fun Fragment.setAdsEnabled(enabled: Boolean = false) {
    val activity = activity ?: return
    // Consent is requested through the ads layer, and the outcome is answered through this
    // fragment's ConsentCallback. A call made while an outcome is being delivered (a callback
    // that calls setAdsEnabled again) starts no new request.
    val callback = this as? ConsentCallback
    if (callback != null && !ConsentRequestGuard.delivering) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val trackingConfig = a0_2.j
        AdManager.instance!!.requestConsent(
            activity,
            trackingConfig?.consentOptions,
            trackingConfig?.isDebug ?: false,
            ConsentRequestGuard(callback)
        )
    }
    // The splash preload follows right after requestConsent returns, whatever the consent outcome
    // turns out to be.
    if (enabled) {
        preloadSplashAd()
    }
}

/**
 * A context without a Job is left as is; otherwise its Job is cancelled with the given cause.
 */
fun CoroutineContext.cancelJob(cause: CancellationException?) {
    this[Job]?.cancel(cause)
}

/**
 * Collects the flow into the collector and returns an upstream failure instead of throwing it;
 * null means the flow completed normally. Failures raised by the collector itself, and
 * cancellation of the current job, are always rethrown.
 */
suspend fun <T> Flow<T>.catchFrom(collector: FlowCollector<T>): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // The collector's own exception is remembered so the outer catch can tell it apart
                // from an upstream failure.
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (downstream != null && downstream == e) {
            throw e
        }
        val job = coroutineContext[Job]
        // When the current job was cancelled with this exact exception, it is cancellation rather
        // than a flow error and must keep propagating.
        val cancelledWithThis = job != null && job.isCancelled && job.getCancellationException() == e
        if (cancelledWithThis) {
            throw e
        }
        if (downstream == null) {
            return e
        }
        // When both failed, the collector's error is thrown with the other attached as suppressed,
        // unless the outer one is not a cancellation, in which case the outer one is thrown
        // carrying the collector's error.
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        e.addSuppressed(downstream)
        throw e
    }
    return null
}

fun Fragment.logScreenView(screenName: String) {
    context?.let { context ->
        val tracker = EventTrackerFactory(context).create()
        tracker.sink().logEvent(
            androidx.core.os.bundleOf(
                "screen_name" to screenName,
                "screen_class" to screenName
            ),
            "screen_view"
        )
    }
}

fun BaseBindingFragment<*>.showStreakIfNeeded(
    isFirst: Boolean,
    streakCount: Int,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?
) {
    // Examples: first visit with count 1 shows type 0; a later visit with count 3 shows type 1; a
    // first visit with count 2, or a later one with count 0, shows nothing.
    if (isFirst && streakCount == 1 || !isFirst && streakCount != 0) {
        val streakType = if (isFirst) 0 else 1
        showStreakDialog(streakType, streakCount, primaryAction, secondaryAction)
    }
}

fun requireNotNegative(value: Int, name: String) {
    if (value < 0) {
        throw IllegalArgumentException("$name cannot be negative but was: $value")
    }
}

/**
 * Cloning the parent's constraints before applying keeps all other constraints; the view must be a
 * direct child of the parent with a valid id.
 */
fun setDimensionRatio(view: ConstraintLayout, parent: ConstraintLayout, ratio: String) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    constraintSet.setDimensionRatio(view.id, ratio)
    constraintSet.applyTo(parent)
}

/**
 * Collection restarts each time the fragment reaches STARTED and is cancelled on stop; this uses
 * the fragment's lifecycle, not the view's.
 */
fun <T> Fragment.collectLatestWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch(Dispatchers.Main.immediate + LoggingExceptionHandler(0)) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatestValues(action)
        }
    }
}

/**
 * The container is emptied first so a repeat call does not stack banners.
 */
fun Fragment.loadBannerAd(adContainer: ViewGroup, adUnit: String?) {
    val activity = activity ?: return
    adContainer.removeAllViews()
    val listener = BannerListener()
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }
    val arch = AdManager.instance!!
    arch.loadAndShowBanner(activity, adContainer, adUnit, listener)
}

/**
 * mapLatest cancels a running action as soon as a newer value arrives, and buffer(0) makes its
 * channel rendezvous, so no values wait in a queue.
 */
suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
    mapLatest(action).buffer(0).collect()
}

/**
 * With both units enabled, the primary one fills the banner and the fallback fills the native
 * view. With only one enabled, showBannerOrNative decides which view gets it, and with neither,
 * both containers go to i0_2.D.
 */
fun Fragment.showAdWithFallback(
    primaryAdUnit: String?,
    fallbackAdUnit: String?,
    adContainer: ViewGroup,
    nativeContainer: NativeAdView
) {
    val hasPrimaryAd: Boolean = AdAvailability.isEnabled(requireActivity(), primaryAdUnit)
    val hasFallbackAd: Boolean = AdAvailability.isEnabled(requireActivity(), fallbackAdUnit)
    when {
        hasPrimaryAd && hasFallbackAd -> {
            loadBannerAd(adContainer, primaryAdUnit)
            showNativeAd(nativeContainer, fallbackAdUnit)
        }

        hasFallbackAd -> {
            showBannerOrNative(primaryAdUnit, fallbackAdUnit, adContainer, nativeContainer)
        }

        hasPrimaryAd -> {
            showBannerOrNative(primaryAdUnit, fallbackAdUnit, adContainer, nativeContainer)
        }

        else -> {
            i0_2.D(nativeContainer)
            i0_2.D(adContainer)
        }
    }
}

/**
 * Unlike collectWhenStarted, this uses the view lifecycle, so collection stops when the view is
 * destroyed even if the fragment lives on.
 */
fun <T> Fragment.collectOnViewLifecycle(flow: Flow<T>, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(LoggingExceptionHandler(1)) {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/**
 * The banner wins when both are enabled; the view that is not used is passed to i0_2.D.
 */
fun Fragment.showBannerOrNative(
    bannerKey: String?,
    nativeKey: String?,
    bannerView: ViewGroup,
    nativeView: NativeAdView,
) {
    val hasBanner: Boolean = AdAvailability.isEnabled(requireActivity(), bannerKey)
    val hasNative: Boolean = AdAvailability.isEnabled(requireActivity(), nativeKey)
    when {
        hasBanner -> {
            loadBannerAd(bannerView, bannerKey)
            i0_2.D(nativeView)
        }
        hasNative -> {
            showNativeAd(nativeView, nativeKey)
            i0_2.D(bannerView)
        }
        else -> {
            i0_2.D(nativeView)
            i0_2.D(bannerView)
        }
    }
}

/**
 * Each action call is awaited before the next value is taken, so a slow action delays later values
 * rather than being cancelled.
 */
fun <T> Fragment.collectWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch(LoggingExceptionHandler(2)) {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/**
 * The positive text and colour map to the dialog's primary slots, the negative ones to secondary,
 * and tertiaryAction runs as the dismiss action.
 */
fun Fragment.showConfirmDialog(
    title: String,
    message: String,
    positiveButtonTextColor: Int,
    negativeButtonTextColor: Int,
    positiveButtonText: String,
    negativeButtonText: String,
    primaryAction: (() -> Unit)?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?
) {
    val dialog = ConfirmDialog.newDialog(
        title = title,
        message = message,
        primaryText = positiveButtonText,
        secondaryText = negativeButtonText,
        primaryColor = positiveButtonTextColor,
        secondaryColor = negativeButtonTextColor,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        dismissAction = tertiaryAction
    )
    dialog.show(childFragmentManager, null)
}

/**
 * When the loading screen is enabled for the key, the direct interstitial call is used; otherwise
 * the plain one is. A null key is passed on as an empty string.
 */
fun Fragment.showInterstitialThen(key: String?, action: Runnable?) {
    val activityRef = activity ?: return
    val onAdFinished = CallbackRunnable(action, 4)
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activityRef)
    }
    val arch = AdManager.instance!!
    val listener = RunnableWrapper(onAdFinished, 1)
    if (AdManager.isLoadingScreenEnabled(activityRef, key)) {
        arch.getSplashLoader().showDirectInterstitial(activityRef, key ?: "", true, listener)
    } else {
        arch.getSplashLoader().showInterstitial(activityRef, key ?: "", true, listener)
    }
}

/**
 * The message is formatted only when the tag is loggable at DEBUG, so an unused message costs no
 * formatting.
 */
fun logDebug(name: String, format: String, argument: Any?) {
    val tag = runtimeLogTag(name)
    if (Log.isLoggable(tag, Log.DEBUG)) {
        Log.d(tag, String.format(format, argument))
    }
}

/**
 * Same flow as showInterstitialThen, fixed to the "full_category" key.
 */
fun BaseBindingFragment<*>.showFullCategoryAd(action: Runnable?) {
    val activityRef = activity ?: return
    val onAdFinished = CallbackRunnable(action, 5)
    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activityRef)
    }
    val arch = AdManager.instance!!
    val listener = RunnableWrapper(onAdFinished, 1)
    if (AdManager.isLoadingScreenEnabled(activityRef, "full_category")) {
        arch.getSplashLoader().showDirectInterstitial(activityRef, "full_category", true, listener)
    } else {
        arch.getSplashLoader().showInterstitial(activityRef, "full_category", true, listener)
    }
}

/**
 * Like logDebug, the ERROR level is checked against the tag from runtimeLogTag before anything is
 * written.
 */
fun logError(name: String, message: String?, error: Exception?) {
    val tag = runtimeLogTag(name)
    if (Log.isLoggable(tag, Log.ERROR)) {
        Log.e(tag, message, error)
    }
}

fun BaseBindingFragment<*>.showLevelDialog(
    level: Int,
    primaryAction: (() -> Any?)?,
    secondaryAction: (() -> Unit)?,
    tertiaryAction: (() -> Unit)?
) {
    val dialog = UnlockLevelDialog().apply {
        arguments = Bundle().apply {
            putInt("level", level)
        }
        // The primary action returns Any?, so it is wrapped in a lambda that drops the result to
        // fit the dialog's Unit-returning slot.
        onPrimaryClick = primaryAction?.let { action -> { action() } }
        onSecondaryClick = secondaryAction
        onCloseClick = tertiaryAction
    }
    dialog.show(childFragmentManager, null)
}

fun Fragment.showNativeAd(
    adNativeContainer: NativeAdView,
    adUnit: String?
) {
    val activity = activity ?: return
    val config = AdConfigStore.getInstance(activity).loadConfig()
    // A null unit or a placement missing from the config counts as disabled.
    val shouldShowAd: Boolean = config?.placements?.get(adUnit)?.enabled ?: false
    if (shouldShowAd) {
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val arch = AdManager.instance!!
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        // An already loaded placement only needs setupNativeConfig to bind it to the container;
        // otherwise a load is started that shows into the same container.
        if (AdManager.instance!!.isPlacementLoaded(adUnit ?: "")) {
            arch.setupNativeConfig(activity, adNativeContainer, adUnit ?: "")
        } else {
            arch.loadAndShowNative(activity, adNativeContainer, adUnit)
        }
    } else {
        i0_2.D(adNativeContainer)
    }
}

/**
 * Throws the job's cancellation exception when the context's job is no longer active; a context
 * without a Job passes.
 */
fun CoroutineContext.ensureJobActive() {
    val job = this[Job]
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Only the primary colour and action are set; the settings button runs OpenSettingsAction with
 * this fragment.
 */
fun Fragment.showPermissionDeniedDialog() {
    val title = getString(R.string.permission_denied)
    val message = getString(R.string.permission_denied_message)
    val settingsText = getString(R.string.go_to_setting)
    val cancelText = getString(R.string.cancel)
    ConfirmDialog.newDialog(
        title = title,
        message = message,
        primaryText = settingsText,
        secondaryText = cancelText,
        primaryColor = R.drawable.rect_solid_success_corner_16,
        primaryAction = { OpenSettingsAction(this, 0)() }
    ).show(childFragmentManager, null)
}

/**
 * Same instance is equal at once and different lengths are unequal; otherwise characters are
 * compared one by one, ignoring case only for ASCII letters.
 */
fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
    val length = first.length
    if (first === second) {
        return true
    }
    if (length != second.length) {
        return false
    }
    for (index in 0 until length) {
        val a = first[index]
        val b = second[index]
        if (a != b) {
            // Offset of the lower-cased char from 'a'; letters fall below 26.
            val lower = ((a.code or 0x20) - 97).toChar()
            // Example: 'A' (65) and 'a' (97) both give offset 0, below 26, so they match. '@' (64)
            // and '`' (96) both give 96 - 97, which wraps to a large char, so they differ despite
            // matching after the OR.
            if (lower >= '\u001a' || lower != ((b.code or 0x20) - 97).toChar()) {
                return false
            }
        }
    }
    return true
}

/**
 * A reward that is already loaded is shown at once. Otherwise a non-cancellable progress dialog is
 * shown and handed to the load callback along with the manager, activity and listener; nothing in
 * this method dismisses it.
 */
fun Fragment.showRewardedAdWithProgress(
    action: Runnable?
) {
    val activity = activity ?: return

    val adListener = RewardAdListener(action)

    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }

    val arch = AdManager.instance!!
    // Check if ad is ready
    if (arch.isRewardLoaded) {
        arch.showRewardedAd(activity, adListener)
    } else {
        // Show loading dialog
        val progressDialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.loading))
            setCancelable(false)
            show()
        }

        arch.getRewardLoader().loadRewardedAd(activity, "reward", RewardLoadCallback(progressDialog, arch, activity, adListener, 2))
    }
}

/**
 * A null message is shown as an empty snackbar.
 */
fun View.showSnackbar(duration: Int, message: String?) {
    Snackbar.make(this, message ?: "", duration).show()
}

/** showSnackbar in the call form the screens' helpers use: showSnackbar(view, duration, message). */
@JvmName("showSnackbarOn")
fun showSnackbar(view: View, duration: Int, message: String?) = view.showSnackbar(duration, message)

/** logFragmentEvent in the call form the screens' helpers use: logFragmentEvent(fragment, name, params). */
@JvmName("logFragmentEventOf")
fun logFragmentEvent(fragment: Fragment, eventName: String?, params: Map<String, Any>?) =
    fragment.logFragmentEvent(eventName, params)
