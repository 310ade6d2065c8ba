/*
 * Turns a target object, a window index and two long values into one playback analytics event when
 * run. Branches 0 and 1 build an event time, from the current state for 0 and from the tracker's
 * period queue for 1, then send a PlaybackEventRunnable under event id 1011 or 1006, tagged with
 * the branch number. Other selectors forward the values to a static helper.
 */
package ads.tasks

import analytics.AnalyticsCollector
import analytics.PlaybackEventRunnable
import common.Util
import events.ListenerHolder
import media.MediaPeriodId
import player.PlayerSession
import playback.PlayerState

class PlaybackEventTask (
    val target: Any?,
    val windowIndex : Int,
    val positionMs : Long,
    val durationMs: Long,
    val eventType: Int
): Runnable
{

    override fun run() {
        when (eventType) {
            0 -> {
                val holder = target as ListenerHolder
                val session = holder.session as PlayerSession
                val sdkInt = Util.sdkInt
                val collector = session.host.analytics as AnalyticsCollector
                val eventTime = collector.createCurrentEventTime()
                collector.sendEvent(
                    eventTime,
                    1011,
                    PlaybackEventRunnable(eventTime, windowIndex, positionMs, durationMs, 0)
                )
            }

            1 -> {
                val sink = (target as PlayerState).sink as AnalyticsCollector?
                val mediaPeriodQueueTracker = sink!!.state
                // A period taken from the queue is passed when the queue has entries; an empty
                // queue passes null.
                val eventTime = sink.createPeriodEventTime(
                    if (!mediaPeriodQueueTracker!!.periods.isEmpty())
                        kotlin.jvm.internal.j_2.u(mediaPeriodQueueTracker.periods) as MediaPeriodId?
                    else null
                )
                sink.sendEvent(
                    eventTime,
                    1006,
                    PlaybackEventRunnable(eventTime, windowIndex, positionMs, durationMs, 1)
                )
            }

            else -> {
                com.applovin.exoplayer2.b.g_2.a_2.i(
                    target as com.applovin.exoplayer2.b.g_2.a_2,
                    windowIndex,
                    positionMs,
                    durationMs
                )
            }
        }
    }

}
