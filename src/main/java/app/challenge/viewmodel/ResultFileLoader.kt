/*
 * Saves the view model's video to the gallery, then passes the returned URI to UriSaver on the
 * main thread.
 */
package app.challenge.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultFileLoader(private val host: ChallengeViewModel) {
    suspend fun load() {
        val uri = host.cache.saveToGallery(host.videoPath)
        withContext(Dispatchers.Main, { UriSaver(host, uri).save() })
    }
}
