package com.evnelia.color.challenge

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.feedback.SlackClient
import assethost.standin.AssetHostStandInServer
import com.slack.standin.SlackStandInServer
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): `mvn -B test -Dtest=AppStart` starts the asset host and Slack stand-ins,
 * points the app at them, launches MainActivity in Robolectric, lets it run, prints the screen it
 * shows and writes a picture of it to target/start.png. Pass -Dlaunches=2 to start it a second time,
 * as a later launch, and -Dremote.config=FILE for remote-config server values (key=value lines).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The user allows notifications when the splash asks (Robolectric answers no request by itself).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val assets = AssetHostStandInServer()
        val slack = SlackStandInServer()
        val assetHostBefore = System.getProperty("asset.host")
        val slackBefore = SlackClient.baseUrl
        System.setProperty("asset.host", assets.baseUrl())
        SlackClient.baseUrl = slack.baseUrl()
        repeat(Integer.getInteger("launches", 1)) { launch ->
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            }
            val activity = controller.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val screen = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
            println("launch ${launch + 1}: screen ${activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)} (${screen?.javaClass?.simpleName})")
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (launch == 0) controller.pause().stop().destroy()
        }
        assets.stop()
        slack.stop()
        if (assetHostBefore == null) System.clearProperty("asset.host") else System.setProperty("asset.host", assetHostBefore)
        SlackClient.baseUrl = slackBefore
    }
}
