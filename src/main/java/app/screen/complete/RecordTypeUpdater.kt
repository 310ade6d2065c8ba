/*
 * Turns the current record into a video with the given id and path and keeps its other fields.
 * Used when the record is not cached.
 */
package app.screen.complete

import com.evnelia.color.challenge.domain.model.ChallengeType

class RecordTypeUpdater(private val viewModel: RecordDetailViewModel, private val recordId: Int, private val filePath: String) {

    fun update() {
        val current = viewModel.recordState.value
        viewModel.recordState.value = current.copy(
            id = recordId,
            path = filePath,
            type = ChallengeType.VIDEO,
        )
    }
}
