package app.challenge.result2

import androidx.lifecycle.ViewModel
import app.challenge.ChallengeRecordRepository
import app.data.prefs.AppFileManager
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The fill result (v1): saves the round's video as a library record (ChallengeSaveCoroutine) or
 * to Downloads (ResolveUriCoroutine), and tells the screen how each save went.
 */
class ChallengeResultViewModel(
    val videoPath: String,
    val fileStore: AppFileManager,
    val challengeDataSource: ChallengeRecordRepository,
) : ViewModel() {

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = loadingState

    val savingState = MutableStateFlow(false)
    val saving: StateFlow<Boolean> get() = savingState

    /** true when the record was stored, false when the copy failed. */
    val loadChannel = Channel<Boolean>(Channel.BUFFERED)
    val saved: Flow<Boolean> = loadChannel.receiveAsFlow()

    /** true when the video reached Downloads. */
    val saveChannel = Channel<Boolean>(Channel.BUFFERED)
    val saveFailed: Flow<Boolean> = saveChannel.receiveAsFlow().map { !it }

    /** Copies the video into the library and stores its record; run off the main thread. */
    suspend fun saveRecord() {
        loadingState.value = true
        ChallengeSaveCoroutine(this).invokeSuspend()
        savingState.value = false
    }
}

/** The record store as ChallengeSaveCoroutine calls it. */
suspend fun ChallengeRecordRepository.insert(record: ChallengeRecord) = insertRecord(record)

/** Downloads, as ResolveUriCoroutine calls it. */
fun AppFileManager.saveToGallery(path: String) = saveToDownloads(path)
