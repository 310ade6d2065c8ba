/*
 * Drains the owner's channel while pending is positive: each pass checks the scope is active,
 * receives one message, runs the block, then decrements.
 */
package app.callback

import app.actor.CoroutineState
import kotlinx.coroutines.ensureActive

class ChannelLoopCoroutine(
    private val owner: CoroutineState
) {
    suspend operator fun invoke() {
        val pending = owner.pending
        if (pending.get() <= 0) throw IllegalStateException("Check failed.")
        do {
            owner.scope.coroutineContext.ensureActive()
            owner.block.invoke(owner.channel.receive())
        } while (pending.decrementAndGet() != 0)
    }
}
