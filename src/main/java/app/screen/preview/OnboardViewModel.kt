package app.screen.preview

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.OnboardSourceLoader
import app.data.prefs.AppFileManager
import app.download.FileDownloadService
import com.evnelia.color.challenge.domain.model.OnboardSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The splash screen's steps. Once the remote config is in, the onboarding videos it names are fetched
 * into files/onboard/ for the onboarding pages, and the splash goes on to the notification permission
 * (closeFlow, Android 13 and up) or straight to consent (saveFlow). loadFlow comes when the splash ad
 * is done.
 */
class OnboardViewModel(
    private val loader: OnboardSourceLoader,
    private val fileDownloadService: FileDownloadService,
    private val fileManager: AppFileManager,
) : ViewModel() {
    private val closeEvents = Channel<Unit>(Channel.CONFLATED)
    private val saveEvents = Channel<Unit>(Channel.CONFLATED)
    private val loadEvents = Channel<Unit>(Channel.CONFLATED)

    val closeFlow: Flow<Unit> = closeEvents.receiveAsFlow()
    val saveFlow: Flow<Unit> = saveEvents.receiveAsFlow()
    val loadFlow: Flow<Unit> = loadEvents.receiveAsFlow()

    fun loadRemoteConfig() {
        viewModelScope.launch(Dispatchers.IO) { downloadOnboardingVideos() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) closeEvents.trySend(Unit) else saveEvents.trySend(Unit)
    }

    fun finishLoading() {
        loadEvents.trySend(Unit)
    }

    /** A page whose video is already there, or that fails to download, is skipped. */
    private suspend fun downloadOnboardingVideos() {
        val directory = File(fileManager.getFilesDirPath(), "onboard")
        @Suppress("UNCHECKED_CAST")
        val sources = runCatching { OnboardSourceLoader.loadOnboardingSources() as List<OnboardSource> }.getOrDefault(emptyList())
        for (source in sources) {
            val path = source.source
            if (path.isBlank() || File(directory, path).exists()) continue
            runCatching { fileDownloadService.downloadFile(path, directory.path, path) }
        }
    }
}
