/*
 * A Flow whose source depends on its mode. Delayed runs a stored suspend block as a flow builder,
 * FusedFlows combines an array of flows into one constraint state, and SingleEmission emits the
 * payload once. The payload is cast only at collection time, so it must match the mode.
 */
package app.work.constraints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

internal class SafeFlowCollector(private val mode: Mode, private val payload: Any?) : Flow<Any?> {
	sealed interface Mode {
		data object FusedFlows : Mode

		data object SingleEmission : Mode

		data object Delayed : Mode
	}

	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (mode) {
			Mode.Delayed -> {
				@Suppress("UNCHECKED_CAST") val block =
					payload as suspend FlowCollector<Any?>.() -> Unit

				// Flow builders are cold, so the block runs again on every collect.
				flow(block).collect(collector)
			}

			// combine emits nothing until every upstream flow has produced at least one value.
			Mode.FusedFlows -> {
				@Suppress("UNCHECKED_CAST") val upstreamFlows =
					payload as Array<Flow<Any>>

				// Emits the first state that is not ConstraintsMet, or ConstraintsMet when all of them are.
				combine(*upstreamFlows) { states ->
					states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet
				}.collect(collector)
			}

			Mode.SingleEmission ->
				collector.emit(payload)
		}
	}
}
