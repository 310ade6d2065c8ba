/*
 * Drives MainActivity under Robolectric for the screen tests that share it. Constructing one
 * grants the notification permission, builds and resumes the activity, and keeps its
 * NavController. open jumps straight to a destination and drops the splash screen from the back
 * stack. idle, until and tap move the main looper forward in one-second steps with short real
 * sleeps, so work posted from background threads also lands. screen, current, view and list read
 * the nav host's primary fragment at each call, so they follow every navigation. seedImages writes
 * empty files where a fill challenge's pictures are looked up.
 */
package com.evnelia.color.challenge.presentation.fill_coloring

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** MainActivity in its host, the screens opened through its NavController, and the waits and taps the fill tests share. */
class FillScreens {
    val activity: MainActivity
    val nav: NavController

    init {
        // The grant comes before the activity is built, so any notification check during setup
        // already sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws if the fragment under nav_host_fragment is not a NavHostFragment.
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    fun open(destination: Int, args: android.os.Bundle? = null) {
        // popUpTo splashFragment inclusive clears the splash from the back stack, so back from the
        // opened screen does not return to it.
        nav.navigate(destination, args, NavOptions.Builder().setPopUpTo(R.id.splashFragment, true).build())
        idle()
    }

    fun idle(seconds: Long = 1) {
        // Non-positive counts still run one pass: idle(0) does one second, idle(3) does three.
        repeat(seconds.toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // The real sleep gives background threads time to post their results before the final
            // idle drains them.
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (in steps of a second of main-looper time) until [done] holds. */
    fun until(seconds: Int = 20, done: () -> Boolean): Boolean {
        // done is checked before every step, so a condition that already holds costs no time; on
        // timeout it returns false and the callers assert.
        repeat(seconds) { if (done()) return true; idle() }
        return done()
    }

    val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * This is the destination's resource entry name, such as "challengeRecordListFragment", which
     * is what the tests compare against.
     */
    val current: String get() = activity.resources.getResourceEntryName(nav.currentDestination!!.id)

    /**
     * The view must exist on the current screen; a missing id fails through the non-null
     * assertion.
     */
    fun <T : View> view(id: Int): T = screen.requireView().findViewById<T>(id)!!

    /**
     * Lays the list out in a 1080 by 1920 box so its rows exist as child views before callers use
     * getChildAt on them.
     */
    fun list(id: Int): RecyclerView = view<RecyclerView>(id).also { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }

    fun tap(id: Int) { view<View>(id).performClick(); idle() }

    /** Puts a challenge's images where play looks for them, so a round needs no download. */
    fun seedImages(challenge: com.evnelia.color.challenge.domain.model.FillChallenge) {
        // The directory is a plain string join of the image path and challengeDir, with no
        // separator added between them.
        val dir = org.koin.core.context.GlobalContext.get().get<app.data.prefs.AppFileManager>().getImageDirPath() + challenge.challengeDir
        (listOf("thumbnail/" + java.io.File(challenge.thumbnail!!).name, "foreground/" + java.io.File(challenge.foreground!!).name) +
            challenge.buckets.map { "bucket/" + java.io.File(it.background!!).name }).forEach {
            // Only the last path segment of each source is kept, so a thumbnail "a/b/t.png"
            // becomes "thumbnail/t.png"; the files are zero bytes, and a null picture path throws.
            java.io.File(dir, it).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(0))
        }
    }
}
