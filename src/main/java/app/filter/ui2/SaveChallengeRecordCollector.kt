/*
 * Publishes the saved record carrying its database id, narrowed to Int, then clears busy and sets
 * started to true.
 */
package app.filter.ui2

import com.evnelia.color.challenge.domain.model.ChallengeRecord

class SaveChallengeRecordCollector(
    private val owner: VideoFilterViewModel,
    private val rec: ChallengeRecord,
    private val id: Long
) {
    suspend operator fun invoke() {
        owner.eventChannel.send(rec.copy(id = id.toInt()))
        owner.busy.value = false
        owner.started.set(true)
    }
}
