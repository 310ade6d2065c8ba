/*
 * Runs one of many unrelated small jobs, chosen by the integer taskId, on a target and argument
 * that each branch casts to the types it expects. A caller builds one instance holding the id and
 * both objects and passes it to anything that executes Runnables; no work happens until run() is
 * called. A mismatched target or argument fails with ClassCastException inside run(). Many
 * branches wrap their work in CrashShield: they skip entirely while the named class is flagged as
 * crashing, and they report any Throwable there instead of letting it escape. The jobs cover
 * app-event logging, access-token refresh, screen-tree indexing, kit detection, a billing query
 * and provider hand-off.
 */
package com.applovin.exoplayer2.m

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import coroutines.CoroutineLauncher

import com.veltelix.ads.NativeAdView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.FillTopic
import com.evnelia.color.challenge.domain.model.SenseTopic
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import com.evnelia.color.challenge.presentation.color_sense.color_list.SenseTopicListFragment
import com.evnelia.color.challenge.presentation.fill_coloring.topic_list.TopicListFragment
import com.evnelia.color.challenge.presentation.fill_coloring.v1.topic_challenges.TopicChallengesFragment
import com.evnelia.color.challenge.presentation.filter.list.FilterListFragment
import com.evnelia.color.challenge.presentation.filter.preview.FilterPreviewFragment
import com.evnelia.color.challenge.presentation.library.challenge_record_list.ChallengeRecordListFragment
import com.facebook.AccessToken
import com.facebook.c0_2
import com.facebook.d0_2
import com.facebook.internal.i0_2
import com.facebook.internal.t_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import app.ads2.AppOpenAdManager
import billing.PurchaseQueryManager
import app.screen.drawing.ChallengeDetailArgs
import app.game.reset.ChallengePlayArgs
import codeless.CodelessEventLogger
import codeless.ScreenTreeIndexer
import app.fragment.ext.FragmentExtensionsKt
import common.GraphActivityPayload
import common.GraphActivityType
import components.DeferredProvider
import components.LazyProviderSet
import app.config.RemoteConfigReader
import core.AccessTokenLookup
import app.ads3.AdManager
import crashshield.CrashShield
import app.ui.binding.PagerBinding
import encoding.TextEncodings
import app.screen.fill.TopicListViewModel
import app.screen.fill.TopicUpdateLambda
import recordcoloring.FilterRecordColoringFragmentArgs
import app.filter.FilterRecordOneLineFragmentArgs
import app.lorvebex.LorveBexFragment
import app.filter.ui2.FilterResultFragmentArgs
import inject.ProviderHandler
import inject.ValueProvider
import inputtracking.TextInputTracker
import ondevice.OnDeviceEventProcessor
import ondevice.RemoteServiceBridge
import ondevice.ServiceEventType
import app.screen.complete.ChallengeRecordArgs
import app.screen.browse.SenseTopicDelayedAction
import app.screen.browse.TopicListViewModel as SenseTopicListViewModel

import java.io.Serializable
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks, selected by [taskId],
 * on the given [target] and [argument].
 */
class q_2 constructor(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    /**
     * Takes the same three values in the opposite order and delegates to the primary constructor,
     * so both forms build an identical task.
     */
    constructor(argument: String, target: Any?, taskId: Int) : this(taskId, target, argument)

    override fun run() {
        // Each id selects one branch; an id with no branch of its own falls through to the final
        // fallback, which treats target as a LazyProviderSet and argument as a ValueProvider.
        when (taskId) {
            0 -> {
                // Hands the string argument to a static method of n_2.a_2 together with the
                // instance held in target.
                n_2.a_2.f(target as n_2.a_2, argument as String)
            }

            1 -> {
                // Same target type as id 0, but the argument is passed on as an Exception.
                n_2.a_2.a(target as n_2.a_2, argument as Exception)
            }

            // Kind 2, the app-open ad's show step, stands in app/ads2/AppOpenShowTask.

            3 -> {
                target as NativeAdView
                argument as FrameLayout
                // Detaches the FrameLayout from the NativeAdView that holds it; the view must
                // currently be a child there for this to have an effect.
                target.removeView(argument)
            }

            // Kind 4, the splash step after the banner, stands in app/ads3/SplashAfterBannerTask.

            // Kind 5, the sense topic's open step, stands in app/screen/browse/SenseTopicOpenTask.

            // Kind 6, the fill topic's open step, stands in app/screen/fill/TopicOpenTask.

            // Kind 7, a challenge row's open step, stands in app/screen/onboard/ChallengeOpenTask.

            // Kinds 8 to 11, the viral-filter navigation steps, stand in app/filter/FilterNavigationTask.

            // Kind 12, the record list's open step, stands in app/library/records/RecordOpenTask.

            13 -> {
                target as com.facebook.f_2
                // The argument is passed to z before target.a() runs, and the two calls keep that
                // order.
                android.support.v4.media.session.a_2.z(argument)
                target.a()
            }

            14 -> {
                target as Context
                argument as String
                // Guarded by CrashShield on com.facebook.r_2.a: nothing is sent while that object
                // is flagged as crashing.
                if (!CrashShield.isObjectCrashing(com.facebook.r_2.a)) {
                    try {
                        val attributionIdentifiers = RemoteServiceBridge.getAttributionIdentifiers(target)
                        val sharedPreferences: SharedPreferences =
                            target.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        // The stored ping time is keyed per app id, so app id "123" reads and
                        // writes the long under "ping123" and different ids never share a record.
                        val pingKey = "ping" + argument
                        // A missing key reads as 0, which the check further down treats as never
                        // pinged.
                        val lastPing = sharedPreferences.getLong(pingKey, 0L)
                        val installEvent: JSONObject
                        try {
                            // Builds the install payload from the attribution identifiers and the
                            // context; a JSONException from this step is rethrown wrapped with a
                            // message.
                            installEvent = GraphActivityPayload.build(
                                GraphActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                com.facebook.appevents.j_2.b.i(target),
                                com.facebook.r_2.f(target),
                                target
                            )
                        } catch (e: JSONException) {
                            throw com.facebook.m_2("An error occurred while publishing install.", e)
                        }
                        // For argument "123" the request path becomes "123/activities".
                        val graphPath = String.format("%s/activities", argument)
                        val request = com.facebook.i_2.w(null, graphPath, installEvent, null)
                        // Remember the first successful install ping
                        if (lastPing == 0L && request.c().c == null) {
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            // apply() writes the preference asynchronously, so the method does not
                            // block on disk.
                            editor.apply()
                        }
                    } catch (e: Exception) {
                    } catch (throwable: Throwable) {
                        // Plain Exceptions are swallowed by the preceding catch; only Throwables
                        // that are not Exceptions reach CrashShield.
                        CrashShield.handleThrowable(com.facebook.r_2.a, throwable)
                    }
                }
            }

            15 -> {
                target as ArrayList<*>
                argument as c0_2

                // First hands each queued pair's second element to its first element, casting the
                // pair members to com.facebook.v_2 and d0_2.
                for (item in target) {
                    val pair = item as Pair<*, *>
                    val first = pair.first as com.facebook.v_2
                    val second = pair.second
                    first.a(second as d0_2)
                }
                // Then walks every entry in argument.f, each of which bundles the token being
                // refreshed, the refresh result, the permission lists and a flag shared with the
                // refresh that is in progress.
                for (request in argument.f) {
                    val callback = request as com.facebook.d_2
                    val oldAccessToken: AccessToken = callback.b
                    val refreshResult = callback.a
                    val permissionsCallSucceeded = callback.c
                    val permissions = callback.d
                    val declinedPermissions = callback.e
                    val expiredPermissions = callback.f
                    val refreshInProgress = callback.g.d
                    val token: String? = refreshResult.accessToken
                    val expiresAt: Int = refreshResult.expiresAt
                    // Both fields are read as nullable, so a missing value keeps the old token's
                    // corresponding field.
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
                    val graphDomain = refreshResult.graphDomain as String?

                    try {
                        val currentAccessToken: AccessToken? = com.facebook.f_2.f.o().c
                        if (currentAccessToken != null) {
                            val currentAccessToken2: AccessToken? = com.facebook.f_2.f.o().c
                            // The refresh applies only while the current token's k equals the
                            // old token's (by value, not reference). Something new
                            // must also have arrived: a successful permissions call, a new token
                            // string, or a non-zero expiresAt. Otherwise the current token stays
                            // as it is.
                            if (currentAccessToken2?.k == oldAccessToken.k
                                && (permissionsCallSucceeded.get()
                                        || token != null
                                        || expiresAt != 0)
                            ) {
                                // The expiry starts as the old token's c and is replaced only when
                                // the refresh supplies a time.
                                var date: Date = oldAccessToken.c
                                // An absolute expiresAt in seconds wins over a relative expiresIn;
                                // expiresIn = 3600 gives now plus 3,600,000 ms, an hour ahead. The
                                // multiply by 1000L widens the Int to Long before scaling, so
                                // large second counts do not overflow.
                                if (refreshResult.expiresAt != 0) {
                                    date = Date(refreshResult.expiresAt * 1000L)
                                } else if (refreshResult.expiresIn != 0) {
                                    val now = Date().time
                                    date = Date(refreshResult.expiresIn * 1000L + now)
                                }
                                // Every field falls back to the old token's value unless the
                                // refresh brought a replacement; the three permission lists are
                                // replaced only when the permissions call succeeded, and the
                                // last-refresh time is always set to now.
                                val refreshedAccessToken = AccessToken(
                                    if (token == null) oldAccessToken.g else token,
                                    oldAccessToken.j,
                                    oldAccessToken.k,
                                    if (permissionsCallSucceeded.get()) permissions else oldAccessToken.d,
                                    if (permissionsCallSucceeded.get()) declinedPermissions else oldAccessToken.e,
                                    if (!permissionsCallSucceeded.get()) oldAccessToken.f else expiredPermissions,
                                    oldAccessToken.h,
                                    date,
                                    Date(),
                                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else oldAccessToken.l,
                                    if (graphDomain == null) oldAccessToken.m else graphDomain
                                )
                                com.facebook.f_2.f.o().c(refreshedAccessToken, true)
                            }
                        }
                    } catch (throwable: Throwable) {
                        // The in-progress flag is cleared on the failure path as well before
                        // rethrowing, so a failed refresh does not leave it stuck at true.
                        refreshInProgress.set(false)
                        throw throwable
                    }
                    // Cleared once per entry after the update, whether or not the token was
                    // replaced.
                    refreshInProgress.set(false)
                }
            }

            17 -> {
                target as com.facebook.appevents.b_2
                argument as com.facebook.appevents.e_2
                // Skipped entirely while the event-handling class com.facebook.appevents.f_2 is
                // flagged as crashing.
                if (!CrashShield.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                    try {
                        val eventCollection = com.facebook.appevents.f_2.a
                        // The event is added to the per-key state under the shared collection's
                        // lock; if no state exists for target, the event is dropped.
                        synchronized(eventCollection) {
                            val sessionEventsState = eventCollection.eventsStateFor(target)
                            if (sessionEventsState != null) {
                                sessionEventsState.a(argument)
                            }
                        }

                        // When the flush mode is not EXPLICIT_ONLY and more than 100 events are
                        // waiting, a flush runs right away with the EVENT_THRESHOLD reason.
                        // Otherwise a delayed flush is scheduled 15 seconds out.
                        if (com.facebook.appevents.k_2.c.n() != com.facebook.appevents.i_2.EXPLICIT_ONLY
                            && com.facebook.appevents.f_2.a.eventCount() > 100
                        ) {
                            com.facebook.appevents.f_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.f_2.c == null) {
                            com.facebook.appevents.f_2.c = com.facebook.appevents.f_2.b.schedule(
                                com.facebook.appevents.f_2.d,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(com.facebook.appevents.f_2::class.java, throwable)
                    }
                }
            }

            18 -> {
                target as com.facebook.appevents.b_2
                argument as com.facebook.appevents.s_2
                if (!CrashShield.isObjectCrashing(com.facebook.appevents.f_2::class.java)) {
                    try {
                        // Passes both objects straight to h_2.A under the same CrashShield guard
                        // used for id 17.
                        com.facebook.appevents.h_2.A(target, argument)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(com.facebook.appevents.f_2::class.java, throwable)
                    }
                }
            }

            19 -> {
                target as Context
                argument as com.facebook.appevents.k_2
                val bundle = Bundle()
                // The two arrays are parallel: the class at index i, when present, sets the flag
                // key at the same index to 1 in the bundle.
                val classNames: Array<String> = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val flagKeys: Array<String> = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                // One bit per SDK kit found on the classpath
                var bitmask = 0
                // The range 0..10 covers all eleven entries of both arrays.
                for (index in 0..10) {
                    try {
                        // A class missing from the classpath throws ClassNotFoundException, which
                        // is ignored, so its flag is left out and its bit stays 0.
                        Class.forName(classNames[index])
                        bundle.putInt(flagKeys[index], 1)
                        // Bit i matches array index i; if only the classes at index 0 and 9 load,
                        // the mask is 1 + 512 = 513.
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                val sharedPreferences: SharedPreferences =
                    target.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the detected set differs from the stored mask. On
                // a first run the stored default is 0, so if no class loads at all nothing is
                // logged.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    // The preference is updated before the event is logged, so the same mask does
                    // not trigger a second log on a later run.
                    argument.f("fb_sdk_initialize", bundle)
                }
            }

            20 -> {
                target as View
                argument as TextInputTracker
                if (!CrashShield.isObjectCrashing(TextInputTracker::class.java)) {
                    try {
                        // Views other than EditText are ignored; only text fields are handed to
                        // the tracker.
                        if (target is EditText) {
                            argument.handleEditText(target)
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(TextInputTracker::class.java, throwable)
                    }
                }
            }

            21 -> {
                argument as String
                target as Bundle
                if (!CrashShield.isObjectCrashing(CodelessEventLogger::class.java)) {
                    try {
                        // Builds a fresh k_2 from the context and a null second value, then passes
                        // the bundle and the string to its d method.
                        val context = com.facebook.r_2.a()
                        com.facebook.appevents.k_2(context, null).d(target, argument)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(CodelessEventLogger::class.java, throwable)
                    }
                }
            }

            22 -> {
                target as ScreenTreeIndexer
                argument as TimerTask
                if (!CrashShield.isObjectCrashing(ScreenTreeIndexer::class.java)) {
                    try {
                        try {
                            // Any earlier indexing timer is cancelled first, so only one timer
                            // drives the task. Clearing previousDigest makes the next tree count
                            // as changed and be uploaded.
                            target.indexingTimer?.cancel()
                            target.previousDigest = null
                            val timer = Timer()
                            // Starts at once and repeats every 1000 ms. A TimerTask can be
                            // scheduled only once, so each call needs an unscheduled task; a
                            // scheduling failure is logged rather than rethrown.
                            timer.scheduleAtFixedRate(
                                argument,
                                0L,
                                1000L
                            )
                            target.indexingTimer = timer
                        } catch (exc: Exception) {
                            Log.e(ScreenTreeIndexer.TAG, "Error scheduling indexing job", exc)
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(ScreenTreeIndexer::class.java, throwable)
                    }
                }
            }

            23 -> {
                argument as String
                target as ScreenTreeIndexer
                if (!CrashShield.isObjectCrashing(ScreenTreeIndexer::class.java)) {
                    try {
                        // The MD5 digest is taken over the tree string's bytes in the default
                        // charset, so equal strings give equal digests.
                        val bytes = argument.toByteArray(TextEncodings.DEFAULT_CHARSET)
                        val digest = i0_2.E("MD5", bytes)
                        val currentAccessToken = AccessTokenLookup.currentToken()
                        // Only upload a tree that differs from the last one sent
                        if (digest == null || digest != target.previousDigest) {
                            // The request built from the tree, the current token and r_2.b() is
                            // passed with its digest, so processRequest can compare it with later
                            // trees.
                            target.processRequest(
                                com.facebook.i_2.c(
                                    argument,
                                    currentAccessToken,
                                    com.facebook.r_2.b()
                                ), digest
                            )
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(ScreenTreeIndexer::class.java, throwable)
                    }
                }
            }

            24 -> {
                target as PurchaseQueryManager
                argument as Runnable
                if (!CrashShield.isObjectCrashing(PurchaseQueryManager::class.java)) {
                    try {
                        // The query receives a new ArrayList built from skuIds, so later changes
                        // to that field do not alter the list being queried; the Runnable is
                        // passed along with it.
                        target.querySkuDetails(ArrayList(target.skuIds), argument)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(PurchaseQueryManager::class.java, throwable)
                    }
                }
            }

            25 -> {
                argument as String
                target as com.facebook.appevents.e_2
                if (!CrashShield.isObjectCrashing(OnDeviceEventProcessor::class.java)) {
                    try {
                        // The event is converted to a list before sending, and the send has its
                        // own CrashShield guard on RemoteServiceBridge inside the outer guard.
                        val events = FragmentExtensionsKt.toEventList(target)
                        if (!CrashShield.isObjectCrashing(RemoteServiceBridge::class.java)) {
                            try {
                                // The argument string is sent as the second parameter, alongside
                                // the CUSTOM_APP_EVENTS type and the converted list.
                                RemoteServiceBridge.INSTANCE.sendEvents(
                                    ServiceEventType.CUSTOM_APP_EVENTS,
                                    argument,
                                    events
                                )
                            } catch (throwable: Throwable) {
                                CrashShield.handleThrowable(RemoteServiceBridge::class.java, throwable)
                            }
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(OnDeviceEventProcessor::class.java, throwable)
                    }
                }
            }

            26 -> {
                target as com.facebook.appevents.l_2
                // Five features are registered in turn through t_2.c, each wrapped in r_2 with its
                // own w_2 callback built from a distinct int; target is cast but not used
                // otherwise.
                val aamFeature = com.facebook.internal.q_2.AAM
                val aamCallback = com.applovin.exoplayer2.d.w_2(20)
                t_2.c(com.facebook.internal.r_2(aamCallback, aamFeature))
                val restrictiveFeature = com.facebook.internal.q_2.RestrictiveDataFiltering
                val restrictiveCallback = com.applovin.exoplayer2.d.w_2(21)
                t_2.c(com.facebook.internal.r_2(restrictiveCallback, restrictiveFeature))
                val privacyFeature = com.facebook.internal.q_2.PrivacyProtection
                val privacyCallback = com.applovin.exoplayer2.d.w_2(22)
                t_2.c(com.facebook.internal.r_2(privacyCallback, privacyFeature))
                val deactivationFeature = com.facebook.internal.q_2.EventDeactivation
                val deactivationCallback = com.applovin.exoplayer2.d.w_2(23)
                t_2.c(com.facebook.internal.r_2(deactivationCallback, deactivationFeature))
                val iapFeature = com.facebook.internal.q_2.IapLogging
                val iapCallback = com.applovin.exoplayer2.d.w_2(24)
                t_2.c(com.facebook.internal.r_2(iapCallback, iapFeature))
            }

            27 -> {
                target as JobInfoSchedulerService
                argument as JobParameters
                // Passing false to JobService.jobFinished tells the job scheduler the job does not
                // need to be rescheduled.
                target.jobFinished(argument, false)
            }

            28 -> {
                target as DeferredProvider<Any?>
                argument as ValueProvider<Any?>
                // A provider can be supplied once: a delegate other than EMPTY_PROVIDER means
                // provide() already ran, and the call fails.
                if (target.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: ProviderHandler<Any?>?
                synchronized(target) {
                    handler = target.pendingHandler
                    target.pendingHandler = null
                    target.delegate = argument
                }
                // The handler runs after the lock is released; pendingHandler must be non-null at
                // this point, or the non-null assertion throws.
                handler!!.onProviderAvailable(argument)
            }

            else -> {
                target as LazyProviderSet<Any?>
                argument as ValueProvider<Any?>
                // While resolvedValues is null the provider is queued in pendingProviders; once it
                // exists, the provider is resolved at once with get() and its value added, all
                // under the set's lock.
                synchronized(target) {
                    val resolvedValues = target.resolvedValues
                    if (resolvedValues == null) {
                        target.pendingProviders.add(argument)
                    } else {
                        resolvedValues.add(argument.get())
                    }
                }
            }
        }
    }

}
