/*
 * invoke is the single entry point. For kinds 0 and 1 it unpacks a request key and a result Bundle
 * and passes them to onFragmentResult. For any other kind it acts as one step of a fold over a
 * CoroutineContext, with p1 as the running count and p2 as the current element, compared against
 * the SafeCollector target's collectContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.game.reset

import android.os.Bundle
import com.evnelia.color.challenge.presentation.fill_coloring.challenge_play.ChallengePlayFragment
import com.evnelia.color.challenge.presentation.oneline.game.levels.GameLevelListFragment
import androidx.lifecycle.viewModelScope
import app.ads3.LoaderHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import app.fragment.ext.logFragmentEvent

// kind 0: result listener of ChallengePlayFragment, 1: result listener of GameLevelListFragment,
// any other: context fold that checks a flow emits from the collector's coroutine
class PlayResultHandler(
        @JvmField
        val target: Any?,
        @JvmField
        val kind: Int
): (Any?, Any?) -> Any? {

    /**
     * Kind 0 ignores both the bundle and the key, and launches HandleCancel in the view model's
     * scope with the fragment's timeLimit. Every other kind falls to the else branch, but invoke
     * only sends kind 1 here.
     */
    fun onFragmentResult(result: Bundle, requestKey: String) {
        when(this.kind) {
            0 -> {
                val fragment = this.target as ChallengePlayFragment
                val viewModel = fragment.playViewModel
                val timeLimit = fragment.timeLimit
                viewModel.viewModelScope.launch(block = HandleCancel(viewModel, timeLimit))
            }

            else -> {
                // Results under any other request key are ignored.
                if (requestKey == "FROM_PLAY_REQUEST_KEY") {
                    // The from value of the event read from the result is logged as the from
                    // parameter of the osv_list_levels event.
                    val screen = LoaderHelper.eventFromBundle(result)
                    val fragment = this.target as GameLevelListFragment
                    val params = hashMapOf(
                        "from" to screen.from
                    )
                    fragment.logFragmentEvent("osv_list_levels", params)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0, 1 -> {
                // The listener receives the key first and the bundle second, but onFragmentResult
                // takes them in the opposite order.
                onFragmentResult(p2 as Bundle, p1 as String)
                return Unit
            }

            else -> {
                // For each element, the element with the same key is looked up in the collector's
                // context and compared with it.
                var count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (this.target as SafeCollector<*>).collectContext[key]
                // The Job key is compared by identity with the Job companion object.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    while (true) {
                        if (emissionParentJob == null) break
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break
                        emissionParentJob = emissionParentJob.parentHandle?.parent
                    }
                    // If the walk stops anywhere other than the collector's job, the emission came
                    // from a different coroutine and is rejected.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParentJob + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // A Job element adds one to the count only when the collector has a job of its
                    // own.
                    return if (collectJob != null) count + 1 else count
                }
                // A mismatching non-Job element sets the count to Int.MIN_VALUE, which keeps the
                // total negative for any realistic number of later increments.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
