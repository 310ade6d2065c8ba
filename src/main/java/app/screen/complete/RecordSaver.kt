/*
 * Publishes a loaded record by replacing the view model's recordState value.
 */
package app.screen.complete

import com.evnelia.color.challenge.domain.model.ChallengeRecord

class RecordSaver(private val viewModel: RecordDetailViewModel, private val record: ChallengeRecord) {

    fun save() {
        viewModel.recordState.value = record
    }
}
