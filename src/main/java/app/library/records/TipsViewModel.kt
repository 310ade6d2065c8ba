package app.library.records

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.ChallengeRecordRepository
import com.evnelia.color.challenge.domain.model.ChallengeRecord
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The library list: the saved records, newest first, live from Room (RecordsLoader), and the viral
 * filters the list shows in filter mode (PreloadRecordsTask).
 */
class TipsViewModel(val repository: ChallengeRecordRepository) : ViewModel() {

    /** The record store whose dao RecordsLoader queries. */
    val daoHolder: ChallengeRecordRepository get() = repository

    val recordsSink = MutableStateFlow<List<ChallengeRecord>>(emptyList())
    val records: StateFlow<List<ChallengeRecord>> get() = recordsSink

    val levelDelegate = MutableStateFlow<List<ViralFilter>>(emptyList())
    val viralFilters: StateFlow<List<ViralFilter>> get() = levelDelegate

    /** The list's "create" button: stores a new record; it reaches the list through the records flow. */
    suspend fun createRecord() {
        repository.insertRecord(ChallengeRecord())
    }

    init {
        viewModelScope.launch(Dispatchers.IO) { RecordsLoader(this@TipsViewModel).load() }
        viewModelScope.launch(Dispatchers.IO) { PreloadRecordsTask(this@TipsViewModel).preload() }
    }
}

/** Replaces the list with the latest records. */
fun MutableStateFlow<List<ChallengeRecord>>.submit(records: List<ChallengeRecord>) {
    value = records
}
