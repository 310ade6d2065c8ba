/*
 * Runs the challenge detail's view model against AssetHostStandInServer and checks that every
 * image of one challenge is written to disk with the bytes the server sent. The asset.host system
 * property points the app at the server's URL. After the test the property is cleared and both the
 * server and Koin are stopped.
 */
package app.download

import android.os.Looper
import app.challenge.FillChallengeRepository
import app.screen.drawing.ChallengeViewModel
import assethost.standin.AssetHostStandInServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssetHostDownloadTest {
    private val host = AssetHostStandInServer()

    @After
    fun stop() {
        host.stop()
        System.clearProperty("asset.host")
        stopKoin()
    }

    @Test
    fun theDetailScreenDownloadsAChallengesImagesIntoItsFolder() {
        System.setProperty("asset.host", host.baseUrl())
        val topic = FillChallengeRepository.loadTopics().first()
        val challenge = FillChallengeRepository.getChallengesForTopic(topic.id).first()
        // The challenge detail's view model, as Koin builds it (FileDownloader over Retrofit on AssetHost).
        val viewModel = GlobalContext.get().get<ChallengeViewModel> { parametersOf(challenge) }
        val deadline = System.currentTimeMillis() + 10_000
        // The download finishes off the main thread. The loop idles the main looper so that posted
        // results run, and it stops when loading ends or ten seconds pass; after that, a missing
        // file makes readBytes fail.
        while (viewModel.loadingFlow.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Images are stored under files/image/<topic id>/<challenge id>.
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "image/${challenge.topicId}/${challenge.id}")
        val expected = listOf("thumbnail/" + challenge.thumbnail, "foreground/" + challenge.foreground) +
            challenge.buckets.map { "bucket/" + it.background }
        for (path in expected) {
            // Only the first segment and the file name are kept: a path "bucket/a/b.png" is read
            // from "bucket/b.png".
            val file = File(folder, path.substringBefore('/') + "/" + path.substringAfterLast('/'))
            assertArrayEquals(path, AssetHostStandInServer.PLACEHOLDER_PNG, file.readBytes())
        }
    }
}
