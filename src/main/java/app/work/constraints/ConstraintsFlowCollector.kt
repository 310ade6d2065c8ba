/*
 * Creates one channel flow for each controller that constrains the WorkSpec, merges them into a
 * single state, and reports changes to the listener. create suspends for as long as collection
 * runs.
 */
package app.work.constraints

import app.work.model.WorkSpec
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConstraintsFlowCollector(
	private val controllers: ConstraintControllers,
	private val spec: WorkSpec,
	private val listener: WorkConstraintsListener
) {
	suspend fun create() {
		val flows = controllers.constraintControllers
			.filter { it.isConstrained(spec) }
			.map { controller ->
				channelFlow {
					controller.track(this)
				}
			}

		// distinctUntilChanged stops the listener from being called twice in a row with an equal
		// state.
		SafeFlowCollector(
			mode = SafeFlowCollector.Mode.FusedFlows,
			payload = flows.toTypedArray()
		).distinctUntilChanged().collect(
			ConstraintsEmitter(
				mode = ConstraintsEmitter.Mode.ListenerNotifier,
				listener = listener,
				spec = spec
			)
		)
	}
}
