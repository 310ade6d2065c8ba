package app.di.scope

// Mode 0 pops the next queued entry (or null when empty); any other mode clears the queue.
class QueueDrainAction(
    private val owner: TaskQueueHolder,
    private val mode: Int,
) : () -> Any? {
    /**
     * Clearing yields Unit, not null.
     */
    override fun invoke(): Any? = when (mode) {
        // Checked first because removeFirst throws on an empty queue.
        0 -> if (owner.queue.isEmpty()) null else owner.queue.removeFirst()
        else -> owner.queue.clear()
    }
}
