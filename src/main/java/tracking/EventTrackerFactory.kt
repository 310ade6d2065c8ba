package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Builds the tracker that screen views go to: Firebase Analytics (the screen's params, then the event name). */
class EventTrackerFactory(private val context: Context) {
    fun create(): Tracker = Tracker(FirebaseAnalytics.getInstance(context))

    class Tracker(private val analytics: FirebaseAnalytics) {
        fun sink(): Tracker = this

        fun logEvent(params: Bundle, name: String) = analytics.logEvent(name, params)
    }
}
