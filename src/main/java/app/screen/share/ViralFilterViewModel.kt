/*
 * Makes sure a coloring challenge's files are on disk before the screen uses them. loadViralFilter
 * checks the thumbnail, then the foreground, then each bucket background under the challenge
 * directory, and downloads any missing file from AssetHost.baseUrl. Only after all are present
 * does it set loadingStateFlow to true on the main dispatcher. Any failed download instead sends
 * true through eventFlow and stops the load. paintedBucketIndices is the writable list of painted
 * buckets, read back through completedResultList.
 */
package app.screen.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.FileDownloadService
import app.data.prefs.AppFileManager
import app.core.AssetHost
import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.domain.model.viral.FilterChallenge
import com.evnelia.color.challenge.domain.model.viral.ViralFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViralFilterViewModel(private val repository: FileDownloadService,
    private val fileStore: AppFileManager) : ViewModel() {

    /**
     * Stays false while files are checked or fetched, and true means every file is present; each
     * loadViralFilter call resets it to false.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingStateFlow = loadingState.asStateFlow()
    /**
     * Uses the default rendezvous channel, so send suspends until a collector receives, and each
     * event reaches one collector.
     */
    private val eventChannel = Channel<Boolean>()
    val eventFlow = eventChannel.receiveAsFlow()

    val paintedBucketIndices = MutableStateFlow<List<Int>>(emptyList())
    val completedResultList = paintedBucketIndices.asStateFlow()

    fun emitStartEvent() {
        viewModelScope.launch {
            eventChannel.send(true)
        }
    }

    fun loadViralFilter(viralFilter: ViralFilter) {
        loadingState.value = false
        viewModelScope.launch(Dispatchers.IO + LoggingExceptionHandler(13)) {
            val filter = viralFilter.filter
            if(filter !is FilterChallenge.ViralColoring) return@launch
            // A thumbnail path "a/b/t.png" is fetched from baseUrl plus "a/b/t.png" and saved as
            // t.png under challengeDir/thumbnail.
            val challengeDir ="${fileStore.getImageDirPath()}${filter.challengeDir}"
            val thumbnail = filter.thumbnail
            val thumbnailName = thumbnail.substringAfterLast('/')
            if (!AppFileManager.fileExists("/${challengeDir}/thumbnail/${thumbnailName}")){
                val url = "${AssetHost.baseUrl}${thumbnail}"
                val path = "${challengeDir}/thumbnail"
                val isDownloaded = repository.downloadFile(url, path, thumbnailName)
                if(!isDownloaded){
                    emitStartEvent()
                    return@launch
                }
            }
            val foreground = filter.foreground
            val foregroundName = foreground.substringAfterLast('/')
            if (!AppFileManager.fileExists("/${challengeDir}/foreground/${foregroundName}")){
                val url = "${AssetHost.baseUrl}${foreground}"
                val path = "${challengeDir}/foreground"
                val isDownloaded = repository.downloadFile(url, path, foregroundName)
                if(!isDownloaded){
                    emitStartEvent()
                    return@launch
                }
            }

            // return@launch inside forEach leaves the whole coroutine, so the first failed bucket
            // skips the remaining buckets and the final state update.
            filter.buckets.forEach { bucket ->
                val background = bucket.background
                val backgroundName = background.substringAfterLast('/')
                if (!AppFileManager.fileExists("/${challengeDir}/bucket/${backgroundName}")){
                    val url = "${AssetHost.baseUrl}${background}"
                    val path = "${challengeDir}/bucket"
                    val isDownloaded = repository.downloadFile(url, path, backgroundName)
                    if(!isDownloaded){
                        emitStartEvent()
                        return@launch
                    }
                }
            }

            withContext(Dispatchers.Main) {
                loadingState.value = true
            }
        }
    }
}
