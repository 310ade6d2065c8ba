package app.oneline.video

import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.childPath

/**
 * Copies the recorded video into the challenge_record folder, inserts a
 * [ChallengeRecord] for it and reports the outcome on the Main dispatcher.
 * Reports failure if the copy fails.
 *
 * Single responsibility: this class only contains the `invoke()` body.
 */
class SaveChallengeRecord(private val viewModel: OneLineViewModel) {

    suspend operator fun invoke() {
        val videoDir = viewModel.fileStore.getVideoDirPath().childPath("challenge_record")
        val videoPath = videoDir + "/" + viewModel.videoPath.substringAfterLast('/')
        // The folder must exist before the copy writes into it.
        viewModel.fileStore.ensureDirectory(videoDir)
        val copied = viewModel.fileStore.copyFromUri(viewModel.videoPath, videoPath)
        // On a failed copy no record is inserted, and false clears the loading state.
        if (!copied) {
            withContext(Dispatchers.Main) {
                EmitLoadingFalse(viewModel).invoke()
            }
            return
        }
        val record = ChallengeRecord(
            path = videoPath,
            type = ChallengeType.VIDEO,
            length = viewModel.fileStore.getVideoDurationSeconds(viewModel.videoPath)
        )
        // The record is inserted before success is reported, so listeners see it stored.
        viewModel.recordRepository.insertRecord(record)
        withContext(Dispatchers.Main) {
            EmitLoadingTrue(viewModel).invoke()
        }
    }
}
