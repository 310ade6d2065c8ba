/*
 * Runs after a gallery save with the URI it returned, which may be null.
 */
package app.challenge.viewmodel

import android.net.Uri

class UriSaver(private val host: ChallengeViewModel, private val uri: Uri?) {
    suspend fun save() {
        // A null URI counts as a failed save.
        host.winChannel.j(uri != null)
        host.videoReady.g(false)
    }
}
