/*
 * Copies the recorded video into a challenge_record folder under the app's video directory, stores
 * a VIDEO ChallengeRecord for the copy, and reports on the main thread through one of three
 * collectors. An empty path only clears busy, a failed copy sends null and clears busy, and
 * success sends the record with its new id.
 */
package app.filter.ui2

import app.data.prefs.AppFileManager
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengeRecordSaveTask(private val owner: VideoFilterViewModel) {
    suspend operator fun invoke() {
        if (owner.videoPath.isEmpty()) {
            withContext(Dispatchers.Main) { ResetLoadingStateCollector(owner).invoke() }
            return
        }

        val saver = owner.appFileManager
        val dirPath = saver.getVideoDirPath() + "challenge_record"
        val src = owner.videoPath
        // The copy keeps the source file name, so a source ending in /clip.mp4 is stored as
        // dirPath/clip.mp4.
        val fileName = dirPath + "/" + src.substringAfterLast('/')

        AppFileManager.ensureDirectory(dirPath)
        if (!saver.copyFromUri(src, fileName)) {
            withContext(Dispatchers.Main) { HideLoadingStateCollector(owner).invoke() }
            return
        }

        val date = SimpleDateFormat("dd, MMM yyyy", Locale.US).format(Date())
        // The duration is read from the original source, not from the copy.
        val duration = AppFileManager.getVideoDurationSeconds(src)
        val rec = ChallengeRecord(path = fileName, type = ChallengeType.VIDEO, length = duration, date = date)
        val id = owner.challengeRecordRepository.insertRecord(rec) as Long

        withContext(Dispatchers.Main) { SaveChallengeRecordCollector(owner, rec, id).invoke() }
    }
}
