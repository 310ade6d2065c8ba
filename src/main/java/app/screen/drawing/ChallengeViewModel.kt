/*
 * Downloads the assets a fill challenge needs before drawing can start. Construction calls
 * loadChallenge at once. That call sets loadingFlow true and, on the IO dispatcher, fetches the
 * thumbnail, the foreground and each bucket background, skipping any file already under the image
 * directory. A failed download stops the remaining ones but still calls notifyReady. notifyReady
 * clears loading and sends true on readyFlow, so observers get the same signal after success or
 * failure.
 */
package app.screen.drawing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.FileDownloadService
import app.data.prefs.AppFileManager
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.LoggingExceptionHandler
import com.evnelia.color.challenge.domain.model.FillChallenge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is resolved on each access, so every download URL is the current AssetHost.baseUrl followed
 * by the asset's stored path.
 */
private val URL get() = app.core.AssetHost.baseUrl

internal class ChallengeViewModel(
    challenge: FillChallenge,
    private val downloader: FileDownloadService,
    private val fileCache: AppFileManager
) : ViewModel() {

    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * This is a rendezvous channel: send suspends until a readyFlow collector receives, and each
     * value reaches only one collector.
     */
    private val readyChannel = Channel<Boolean>()
    val readyFlow = readyChannel.receiveAsFlow()

    init {
        loadChallenge(challenge)
    }

    private fun notifyReady() {
        viewModelScope.launch {
            loadingState.value = false
            readyChannel.send(true)
        }
    }

    fun loadChallenge(challenge: FillChallenge) {
        // Loading is set before the coroutine starts, so observers see it as soon as this call
        // returns.
        loadingState.value = true
        viewModelScope.launch(
            Dispatchers.IO + LoggingExceptionHandler(7)
        ) {

            // No separator is inserted here: an image dir of "/img/" plus challengeDir "c1" gives
            // "/img/c1".
            val challengeDir = "${fileCache.getImageDirPath()}${challenge.challengeDir}"

            // The thumbnail must be non-null or this throws. Only the text after its last '/'
            // names the local file.
            val thumbName = challenge.thumbnail!!.substringAfterLast('/')
            val thumbDir = "$challengeDir/thumbnail"
            // The checked path gets a leading '/' and the download directory does not. A thumbnail
            // "a/b/t.png" is checked as "/<challengeDir>/thumbnail/t.png".
            val thumbFile = "/$thumbDir/$thumbName"

            if (!fileCache.fileExists(thumbFile)) {
                val url = URL + challenge.thumbnail
                val ok = downloader.downloadFile(url, thumbDir, thumbName)
                if (!ok) {
                    notifyReady()
                    return@launch
                }
            }

            val fgName = challenge.foreground!!.substringAfterLast('/')
            val fgDir = "$challengeDir/foreground"
            val fgFile = "/$fgDir/$fgName"

            if (!fileCache.fileExists(fgFile)) {
                val url = URL + challenge.foreground
                val ok = downloader.downloadFile(url, fgDir, fgName)
                if (!ok) {
                    notifyReady()
                    return@launch
                }
            }

            val bucketDir = "$challengeDir/bucket"

            // All backgrounds share one bucket directory, so two buckets with the same file name
            // map to the same cached path.
            for (bucket in challenge.buckets) {
                val bgName = bucket.background!!.substringAfterLast('/')
                val bgFile = "/$bucketDir/$bgName"

                if (!fileCache.fileExists(bgFile)) {
                    val url = URL + bucket.background
                    val ok = downloader.downloadFile(url, bucketDir, bgName)
                    if (!ok) {
                        notifyReady()
                        return@launch
                    }
                }
            }

            // notifyReady starts its own viewModelScope coroutine, so the state update and send
            // run outside this IO coroutine on every path.
            withContext(Dispatchers.Main) {
                notifyReady()
            }
        }
    }
}
