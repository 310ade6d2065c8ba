/*
 * Forwards each record list it receives to the owner's recordsSink by suspending on submit.
 */
package app.library.records

import com.evnelia.color.challenge.domain.model.ChallengeRecord

class RecordsSubmitter(private val owner: TipsViewModel) {

    suspend operator fun invoke(records: List<ChallengeRecord>) {
        owner.recordsSink.submit(records)
    }

}
