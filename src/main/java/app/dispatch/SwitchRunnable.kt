/*
 * Packs three untyped captured values with an integer selector so that one Runnable class can
 * carry many different deferred actions. When run executes, it casts the values to the types its
 * branch expects and then does that branch's work. The branches cover font loading, fragment
 * operation and view transition steps, media player event forwarding, work completion bookkeeping,
 * an ad consent flow, login result handling and task chaining. The remaining branches hand the
 * three values straight to static helpers. No state is shared between branches except through the
 * captured objects, and a value of the wrong type fails its cast with ClassCastException when run
 * executes.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.o1_2
import androidx.fragment.app.t1_2
import app.ads3.AdManager
import app.ads3.CallbackRunnable
import app.ads3.ConsentCallback
import com.appsflyer.internal.AFa1aSDK
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.FullscreenNativeActivity
import com.facebook.FacebookRequestError
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.n0_2
import com.google.common.collect.s0_2
import events.EventCollector
import events.FormatChangedEvent
import events.PeriodQueueTracker
import ids.WorkIds
import listeners.ListenerRecord
import model.ListenerHolder
import net.NetworkCall
import playback.DecoderResult
import playback.PlaybackHandle
import playback.PlaybackPlayer
import playback.PlayerComponentListener
import playback.PlayerEventRelay
import relay.ErrorRelay
import render.RenderTask
import render.RendererEventSender
import sessions.ErrorListener
import sessions.ListenerEntry
import source.LoadDetails
import source.PeriodId
import source.SourceEventListener
import tasks.CompletionContinuation
import work.CoroutineLauncher
import work.WorkListener
import work.WorkProcessor
import work.WorkRunner
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several captured actions, chosen by [kind]. */
class SwitchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {

    /**
     * Each call runs exactly one branch. Casts to non-null types throw on null or mismatched
     * values, while casts to nullable types let null pass through to the callee.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val loader = first as FontLoader
                val callback = second as com.facebook.applinks.b_2
                val executor = third as ThreadPoolExecutor
                // The executor is stored on the metadata loader under its lock before loading
                // starts, so the load uses it. Any failure, including a missing config, goes to
                // the catch, which hands the throwable to the callback and shuts the executor
                // down.
                try {
                    val config = com.facebook.internal.i_2.d(loader.context)
                    // A null config throws here instead of returning, so the same catch handles it
                    // like any other load failure.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.loader as FontMetadataLoader
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    config.loader.load(FontLoadCallback(callback, executor))
                } catch (th: Throwable) {
                    callback.e(th)
                    executor.shutdown()
                }
            }

            1 -> {
                val awaitingChanges = first as MutableList<t1_2>
                val operation = second as t1_2
                // Removing the operation only while it is still listed makes a second run for the
                // same operation a no-op, so k_2.a is not called again for an operation already
                // taken out.
                if (awaitingChanges.contains(operation)) {
                    awaitingChanges.remove(operation)
                    androidx.fragment.app.k_2.a(operation)
                }
            }

            2 -> {
                val view = second as View?
                val rect = third as Rect
                o1_2.g(rect, view)
            }

            3 -> {
                val controller = first as androidx.fragment.app.k_2
                val view = second as View?
                val animationInfo = third as androidx.fragment.app.f_2
                // The view's transition on controller.a is ended before animationInfo.a() is
                // called.
                controller.a.endViewTransition(view)
                animationInfo.a()
            }

            4 -> {
                val relay = first as PlayerEventRelay
                val builder = second as n0_2
                val periodId = third as PeriodId?
                val periods = builder.u0()
                val collector = relay.collector as EventCollector
                val player = collector.player!!
                val tracker = collector.queueTracker
                // The queue is replaced before currentPeriod and playingPeriod are set, because
                // resolve reads tracker.queue and tracker.currentPeriod. Example: with periods [A,
                // B] and periodId C, currentPeriod becomes A and readingPeriod becomes C. With an
                // empty list both keep their old values and a null periodId causes no error, but
                // with a non-empty list a null periodId throws at the non-null assertion.
                tracker.queue = s0_2.p(periods)
                if (!periods.isEmpty()) {
                    tracker.currentPeriod = periods[0] as PeriodId
                    tracker.readingPeriod = periodId!!
                }
                // playingPeriod is resolved only when it is unset, so an existing playing period
                // survives a queue change.
                if (tracker.playingPeriod == null) {
                    tracker.playingPeriod = PeriodQueueTracker.resolve(
                        player,
                        tracker.queue,
                        tracker.currentPeriod,
                        tracker.periodState
                    )
                }
                // The tracker is updated from a fresh timeline snapshot only after all period
                // fields have been assigned.
                tracker.update((player as PlaybackPlayer).timelineSnapshot())
            }

            5 -> {
                val relay = first as ErrorRelay
                val pair = second as Pair<*, *>
                val error = third as Exception?
                val eventListener = (relay.handle as PlaybackHandle).eventListener
                // pair.first must be an Int and pair.second a PeriodId. Both are reported together
                // with the error, which may be null.
                val intValue = pair.first as Int
                val periodId = pair.second as PeriodId
                val collector = eventListener as EventCollector
                collector.reportError(intValue, periodId, error)
            }

            6 -> {
                val holder = first as ListenerHolder
                val format = second as androidx.media3.common.b_2?
                val decoderResult = third as DecoderResult?
                val player = (holder.listener as PlayerComponentListener).player
                val collector = player.eventCollector as EventCollector
                // One event time is taken and used both for dispatch and inside the event. This
                // branch sends code 1009 with final flag 1, while kind 11 sends 1017 with flag 0
                // through the same path.
                val eventTime = collector.currentEventTime()
                collector.sendEvent(
                    eventTime,
                    1009,
                    FormatChangedEvent(eventTime, format, decoderResult, 1)
                )
            }

            7 -> {
                // The window index and period id come from the entry, not from the listener, and
                // the error is forwarded even when it is null.
                val entry = first as ListenerEntry
                val listener = second as ErrorListener
                val error = third as Exception?
                listener.onError(entry.windowIndex, entry.periodId, error)
            }

            8 -> {
                // The load event is keyed by the record's window index and period id, and the load
                // details may be null.
                val record = first as ListenerRecord
                val listener = second as SourceEventListener
                val loadDetails = third as LoadDetails?
                listener.onLoadEvent(record.windowIndex, record.periodId as PeriodId?, loadDetails)
            }

            // The task executes on whichever thread runs this Runnable.
            10 -> {
                (first as RenderTask).execute()
            }

            11 -> {
                val sender = first as RendererEventSender
                val format = second as androidx.media3.common.b_2?
                val decoderResult = third as DecoderResult?
                val player = (sender.listener as PlayerComponentListener).player
                val collector = player.eventCollector as EventCollector
                // Same shape as kind 6, differing only in event code 1017 and the final flag 0
                // passed to FormatChangedEvent.
                val eventTime = collector.currentEventTime()
                collector.sendEvent(
                    eventTime,
                    1017,
                    FormatChangedEvent(eventTime, format, decoderResult, 0)
                )
            }

            12 -> throw NullPointerException()

            13 -> {
                val processor = first as WorkProcessor
                val future = second as Future<*>
                val runner = third as WorkRunner
                // Starting at true means an interrupted wait or a failed future still reports
                // reschedule = true. Only a future that completes with false can turn it off.
                // future.get() blocks this thread until the work finishes.
                var reschedule = true
                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keeps the default of rescheduling
                } catch (e: ExecutionException) {
                    // keeps the default of rescheduling
                }
                // Removal, logging and listener calls all happen under processor.lock, so
                // listeners run after the worker has been removed.
                synchronized(processor.lock) {
                    val workId = WorkIds.generationalIdOf(runner.workSpec)
                    val workSpecId = workId.workSpecId
                    // The identity check leaves in place a different runner that is now registered
                    // under the same workSpecId.
                    if (processor.getWorker(workSpecId) === runner) {
                        processor.removeWorker(workSpecId)
                    }
                    androidx.work.t_2.d().a(
                        WorkProcessor.TAG,
                        WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule
                    )
                    // Each listener receives the full generational id, not just the workSpecId,
                    // along with the reschedule decision.
                    for (listener in processor.listeners as ArrayList<WorkListener>) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }

            14 -> {
                // Kinds 14 through 18 pass the three captured values, cast to nullable types, to a
                // static helper. A null passes through, while a value of the wrong type throws
                // ClassCastException.
                com.applovin.exoplayer2.b.g_2.a_2.f(
                    first as com.applovin.exoplayer2.b.g_2.a_2?,
                    second as com.applovin.exoplayer2.v_2?,
                    third as com.applovin.exoplayer2.c.h_2?
                )
            }

            15 -> {
                com.applovin.exoplayer2.d.g_2.a_2.a(
                    first as com.applovin.exoplayer2.d.g_2.a_2?,
                    second as com.applovin.exoplayer2.d.g_2?,
                    third as Exception?
                )
            }

            16 -> {
                com.applovin.exoplayer2.h.q_2.a_2.c(
                    first as com.applovin.exoplayer2.h.q_2.a_2?,
                    second as com.applovin.exoplayer2.h.q_2?,
                    third as com.applovin.exoplayer2.h.m_2?
                )
            }

            17 -> {
                com.applovin.exoplayer2.m.n_2.a_2.c(
                    first as com.applovin.exoplayer2.m.n_2.a_2?,
                    second as com.applovin.exoplayer2.v_2?,
                    third as com.applovin.exoplayer2.c.h_2?
                )
            }

            18 -> {
                AFa1aSDK.a(first as AFa1aSDK?, second as Context?, third as Intent?)
            }

            19 -> {
                val adManager = first as AdManager
                val activity = second as Activity
                val callback = third as Runnable

                // The same onFinished runs on every path, either directly or through
                // ConsentCallback after a request. Example: status 1 with the flag stored as true
                // reaches the last else branch and finishes without a request.
                val onFinished = CallbackRunnable(callback, 1)
                // initializes the lazy consent helper
                adManager.consentHelper.value
                val consentStatus = zza.zza(activity).zzb().getConsentStatus()
                // Status 3 finishes at once without requesting consent. Any other status
                // goes on to the stored flag.
                if (consentStatus == 3) {
                    onFinished.run()
                } else {
                    adManager.consentHelper.value
                    // Status 2 always requests consent. Otherwise a missing key reads as false, so
                    // consent is requested until this flag is stored as true.
                    if (consentStatus == 2 || !CoroutineLauncher.getPreferences(activity)
                            .getBoolean("is_show_consent_msg_before", false)
                    ) {
                        // The non-null assertion throws a NullPointerException before
                        // requestConsent if a0_2.j has not been set.
                        val analyticsConfig = kotlin.jvm.internal.a0_2.j!!
                        adManager.requestConsent(
                            activity,
                            analyticsConfig.consentOptions,
                            false,
                            ConsentCallback(activity, onFinished)
                        )
                    } else {
                        onFinished.run()
                    }
                }
            }

            // Kind 20, the full-screen native ad's bind step, stands in app/ads3/FullscreenNativeBindTask.

            21 -> {
                val customTabLoginMethodHandler = first as CustomTabLoginMethodHandler
                val request = second as LoginClient.Request
                val bundle = third as Bundle
                try {
                    // If j throws m_2, o receives a null bundle and the exception; otherwise it
                    // receives the bundle and a null exception, so exactly one of the two is
                    // non-null.
                    customTabLoginMethodHandler.j(bundle, request)
                    customTabLoginMethodHandler.o(request, bundle, null)
                } catch (e: com.facebook.m_2) {
                    customTabLoginMethodHandler.o(request, null, e)
                }
            }

            22 -> {
                val nativeAppLoginMethodHandler = first as NativeAppLoginMethodHandler
                val request2 = second as LoginClient.Request
                val bundle2 = third as Bundle
                try {
                    // p runs only if j returns normally.
                    nativeAppLoginMethodHandler.j(bundle2, request2)
                    nativeAppLoginMethodHandler.p(bundle2, request2)
                } catch (e: com.facebook.t_2) {
                    // A t_2 is reported through its FacebookRequestError fields f, c() and d as a
                    // string. Catch clauses are tried in order, so a t_2 is handled here before
                    // the m_2 clause is considered.
                    val facebookRequestError: FacebookRequestError = e.d
                    nativeAppLoginMethodHandler.o(
                        request2,
                        facebookRequestError.f,
                        facebookRequestError.c(),
                        facebookRequestError.d.toString()
                    )
                } catch (e: com.facebook.m_2) {
                    // For m_2 only the message is passed, and the first and last values are null.
                    nativeAppLoginMethodHandler.o(request2, null, e.message, null)
                }
            }

            23 -> {
                val callable = first as Callable<*>
                val executor = second as Executor
                val completionSource = third as TaskCompletionSource<Any?>
                // The callable runs on this thread, and its Task continues on the given executor
                // with a CompletionContinuation bound to completionSource. An Exception from
                // call() or from the Task cast completes the source with that exception, but an
                // Error is not caught.
                try {
                    (callable.call() as Task<Any?>).continueWith(
                        executor,
                        CompletionContinuation(1, completionSource)
                    )
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            // The third value is passed on untyped and may be null.
            24 -> {
                (first as BiConsumer<String?, Any?>).accept(second as String?, third)
            }

            25 -> {
                // Kinds 25 through 28 forward the three values, cast to nullable types, to static
                // helpers in the same way as kinds 14 to 18.
                com.vungle.ads.internal.downloader.l_2.a(
                    first as com.vungle.ads.internal.downloader.l_2?,
                    second as com.vungle.ads.internal.downloader.n_2?,
                    third as com.vungle.ads.internal.downloader.i_2?
                )
            }

            26 -> {
                com.vungle.ads.internal.load.e_2.b(
                    first as com.vungle.ads.internal.downloader.d_2?,
                    second as com.vungle.ads.internal.load.j_2?,
                    third as com.vungle.ads.internal.downloader.n_2?
                )
            }

            27 -> {
                com.vungle.ads.internal.load.k_2.a(
                    first as com.vungle.ads.internal.load.l_2?,
                    second as NetworkCall?,
                    third as com.vungle.ads.internal.network.j_2?
                )
            }

            28 -> {
                com.vungle.ads.internal.load.k_2.b(
                    first as com.vungle.ads.internal.load.l_2?,
                    second as Throwable?,
                    third as NetworkCall?
                )
            }

            else -> {
                // Every kind not matched above, for example 9, lands here and hands the values to
                // this helper.
                com.vungle.ads.internal.load.o_2.a(
                    first as com.vungle.ads.internal.downloader.d_2?,
                    second as com.vungle.ads.internal.downloader.n_2?,
                    third as File?
                )
            }
        }
    }
}
