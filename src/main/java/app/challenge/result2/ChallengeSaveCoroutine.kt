/*
 * Copies the video at viewModel.videoPath into a challenge_record folder under the app files
 * directory, stores a VIDEO ChallengeRecord for the copy and sends the outcome on loadChannel.
 * Each return path clears loadingState on the main dispatcher.
 */
package app.challenge.result2

import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.joinPath

/**
 * Copies the recorded video into app storage and stores a challenge record for it.
 */
class ChallengeSaveCoroutine(
    private val viewModel: ChallengeResultViewModel
) {
    suspend fun invokeSuspend() {
        // An empty path ends here without sending anything on loadChannel.
        if (viewModel.videoPath.isEmpty()) {
            withContext(Dispatchers.Main) { viewModel.loadingState.value = false }
            return
        }
        val fileStore = viewModel.fileStore
        val fileName = joinPath(fileStore.getFilesDirPath(), "challenge_record")
        val fileName2 = viewModel.videoPath
        // Keeps only the text after the last slash, so a source ending in /clip.mp4 becomes
        // <files>/challenge_record/clip.mp4.
        val filePath = "$fileName/" + fileName2.substringAfterLast('/')
        fileStore.ensureDirectory(fileName)
        if (!fileStore.copyFromUri(fileName2, filePath)) {
            withContext(Dispatchers.Main) {
                viewModel.loadChannel.send(false)
                viewModel.loadingState.value = false
            }
            return
        }
        val record = ChallengeRecord(
            path = filePath,
            type = ChallengeType.VIDEO,
            length = fileStore.getVideoDurationSeconds(fileName2)
        )
        viewModel.challengeDataSource.insert(record)
        withContext(Dispatchers.Main) {
            viewModel.loadChannel.send(true)
            viewModel.loadingState.value = false
        }
    }
}
