/*
 * Ensures that a challenge's thumbnail, foreground and each bucket background are present under
 * the app image directory, downloading any missing file from AssetHost.baseUrl plus its stored
 * path. Files are handled in that order. The first failed download calls onDownloadFailed and
 * returns, so state becomes true only when every asset is present.
 */
package app.game.reset

import com.evnelia.color.challenge.domain.model.FillChallenge
import com.evnelia.color.challenge.domain.model.PaintBucket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrepareChallengeAssets(
        private val viewModel: ChallengePlayViewModel,
        private val challenge: FillChallenge
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sb = StringBuilder()
        val APP_IMAGE_DIR_PATH = viewModel.fileManager.getImageDirPath()
        sb.append("$APP_IMAGE_DIR_PATH/")
        sb.append(this.challenge.challengeDir)
        val challengeDir = sb.toString()

        // Only the last path segment is kept as the file name. For example, a thumbnail of
        // a/b/t.png is stored as t.png under challengeDir/thumbnail.
        val imagePath = this.challenge.thumbnail.substringAfterLast('/')
        val dir_name = "$challengeDir/thumbnail"
        // The existence check uses a leading-slash form of the same directory and name that
        // downloadFile receives separately.
        val filePath = "/$dir_name/$imagePath"
        if (!viewModel.fileManager.fileExists(filePath)) {
            // The URL is built from the full stored path, not just the file name.
            val url = app.core.AssetHost.baseUrl + this.challenge.thumbnail
            val downloaded = viewModel.downloader.downloadFile(url, dir_name, imagePath)
            if (downloaded.not()) {
                viewModel.onDownloadFailed()
                return
            }
        }

        val imagePath1 = this.challenge.foreground.substringAfterLast('/')
        val dir_name1 = "$challengeDir/foreground"
        val filePath1 = "/$dir_name1/$imagePath1"
        if (!viewModel.fileManager.fileExists(filePath1)) {
            val url = app.core.AssetHost.baseUrl + this.challenge.foreground
            val downloaded = viewModel.downloader.downloadFile(url, dir_name1, imagePath1)
            if (downloaded.not()) {
                viewModel.onDownloadFailed()
                return
            }
        }

        // All buckets share one directory, so two buckets whose backgrounds have the same file
        // name map to one local file, and only the first is downloaded.
        val dir_name2 = "$challengeDir/bucket"
        for (bucket: PaintBucket in this.challenge.buckets) {
            val imagePath2 = bucket.background.substringAfterLast('/')
            val filePath2 = "/$dir_name2/$imagePath2"
            if (!viewModel.fileManager.fileExists(filePath2)) {
                val url = app.core.AssetHost.baseUrl + bucket.background
                val downloaded = viewModel.downloader.downloadFile(url, dir_name2, imagePath2)
                if (downloaded.not()) {
                    viewModel.onDownloadFailed()
                    return
                }
            }
        }
        // state is set on the main dispatcher, after all downloads have run on the caller's
        // context.
        withContext(Dispatchers.Main, MarkStateTrue(viewModel))
    }
}
