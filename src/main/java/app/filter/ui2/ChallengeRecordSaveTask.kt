package app.filter.ui2

import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.ChallengeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChallengeRecordSaveTask(private val owner: VideoFilterViewModel) {
    /**
     * Every exit switches to Main before touching busy or events.
     */
    suspend operator fun invoke() {
        // With an empty path nothing is copied or inserted and no event is emitted.
        if (owner.videoPath.isEmpty()) {
            withContext(Dispatchers.Main) { ResetLoadingStateCollector(owner).invoke() }
            return
        }

        val saver = owner.saver
        val dirPath = wo.g_2.c(saver.getVideoDirPath(), "challenge_record")
        val src = owner.videoPath
        val fileName = dirPath + "/" + kotlin.jvm.internal.j_2.s(src)

        // The target directory must exist before the copy writes into it.
        saver.ensureDirectory(dirPath)
        // A failed copy stops before any database row is written.
        if (!saver.copyFromUri(src, fileName)) {
            withContext(Dispatchers.Main) { HideLoadingStateCollector(owner).invoke() }
            return
        }

        // Locale.US keeps month names the same on every device locale.
        val date = SimpleDateFormat("dd, MMM yyyy", Locale.US).format(Date())
        // Duration is read from the source, not the copy.
        val duration = saver.getVideoDurationSeconds(src)
        val rec = ChallengeRecord(path = fileName, type = ChallengeType.VIDEO, duration = duration, date = date)
        val id = owner.repository.insert(rec)

        withContext(Dispatchers.Main) { SaveChallengeRecordCollector(owner, rec, id).invoke() }
    }
}
