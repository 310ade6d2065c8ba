/*
 * Shows the streak dialog from the home fragment. invoke builds a fresh loader through create,
 * ignoring the emitted value, and runs invokeSuspend, which reads the current count from the
 * fragment's ChallengeStateViewModel.
 */
package app.home

import app.coroutines.SuspendLambda
import app.fragment.ext.showStreakDialog
import app.screen.home.ChallengeStateViewModel
import com.evnelia.color.challenge.presentation.home.HomeFragment
import kotlin.coroutines.Continuation

class ProgressCounterLoader(
    val fragment: HomeFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return ProgressCounterLoader(fragment, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as Continuation<Any?>) as ProgressCounterLoader).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        val viewModel = fragment.homeViewModel.value
        // The count is read as a Number and narrowed with toInt; a null count fails the cast.
        val count = (viewModel as ChallengeStateViewModel).count.value as Number
        fragment.showStreakDialog(2, count.toInt(), null, null)
        return Unit
    }
}
