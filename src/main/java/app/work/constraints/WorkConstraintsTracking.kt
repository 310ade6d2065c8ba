/*
 * Starts constraint tracking for one WorkSpec on the given dispatcher and returns the Job that
 * owns it.
 */
package app.work.constraints

import androidx.work.Logger
import app.work.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@JvmField
val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")

fun launchTracker(
	controllers: ConstraintControllers,
	spec: WorkSpec,
	dispatcher: CoroutineDispatcher,
	listener: WorkConstraintsListener
): Job {
	// A plain Job stays active until it is cancelled, so the caller stops tracking by cancelling
	// the returned Job.
	val job = Job()
	val scope = CoroutineScope(dispatcher + job)

	scope.launch {
		ConstraintsFlowCollector(controllers, spec, listener).create()
	}

	return job
}
