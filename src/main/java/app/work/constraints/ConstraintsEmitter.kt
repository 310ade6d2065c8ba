/*
 * A FlowCollector whose behavior depends on its mode. KeyMapper turns each SessionPreferences
 * value into SessionData and forwards it to a downstream collector. ListenerNotifier passes each
 * constraint state, with the WorkSpec, to a WorkConstraintsListener. The listener and spec are
 * cast on every emission, so they must match the mode.
 */
package app.work.constraints

import app.prefs.SessionPreferences
import app.sessions.SessionData
import app.work.model.WorkSpec
import com.facebook.internal.i0_2
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class ConstraintsEmitter(private val mode: Mode, private val listener: Any, private val spec: Any) :
	FlowCollector<Any?> {
	sealed interface Mode {
		data object ListenerNotifier : Mode

		data object KeyMapper : Mode
	}

	override suspend fun emit(value: Any?) {
		when (mode) {
			Mode.KeyMapper -> {
				// A missing entry gives a null key, which is still wrapped in SessionData.
				val key =
					(value as SessionPreferences)[i0_2.i_4] as String?

				(listener as FlowCollector<Any?>).emit(SessionData(key))
			}

			Mode.ListenerNotifier ->
				(listener as WorkConstraintsListener).onConstraintsStateChanged(
					spec as WorkSpec,
					value as ConstrainedState<*>
				)
		}
	}
}
