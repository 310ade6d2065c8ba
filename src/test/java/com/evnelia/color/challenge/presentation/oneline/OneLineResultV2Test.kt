package com.evnelia.color.challenge.presentation.oneline

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.evnelia.color.challenge.presentation.oneline.oneline_list.OneLineLevelListFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** One-line stroke with remote `enable_result_v2` on: a pass shows the v2 result and unlocks the next level. */
@RunWith(RobolectricTestRunner::class)
class OneLineResultV2Test {
    private lateinit var host: NavHostFragment
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    @After
    fun tearDown() {
        remoteFlag(null)
        stopKoin()
    }

    /** Sets (or drops) the flag in the Firebase RC stand-in's values. */
    @Suppress("UNCHECKED_CAST")
    private fun remoteFlag(value: String?) {
        val field = FirebaseRemoteConfig::class.java.getDeclaredField("defaults").apply { isAccessible = true }
        val map = field.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        synchronized(map) { if (value == null) map.remove("enable_result_v2") else map["enable_result_v2"] = value }
    }

    private fun settle(seconds: Int = 1) = repeat(seconds * 10) {
        Thread.sleep(60)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    private fun DrawOneLineView.redraw() =
        draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))

    private fun DrawOneLineView.stroke(vararg order: Int) {
        redraw()
        val at = order.map { points[it] }
        onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0].x.toFloat(), at[0].y.toFloat(), 0))
        for (p in at.drop(1)) onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, p.x.toFloat(), p.y.toFloat(), 0))
        onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.last().x.toFloat(), at.last().y.toFloat(), 0))
        redraw()
    }

    @Test
    fun aPassShowsTheV2ResultAndUnlocksTheNextLevel() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle(3)
        remoteFlag("true")
        host.navController.navigate(R.id.oneLinePlayFragment, bundleOf("levelId" to 1, "isRecord" to false))
        settle()
        screen.requireView().findViewById<TextView>(R.id.btn_start)!!.performClick()
        settle()
        // The triangle, every side once.
        screen.requireView().findViewById<DrawOneLineView>(R.id.draw_one_line)!!.stroke(0, 1, 2, 0)
        settle(3)
        assertEquals(R.id.oneLineResultV2Fragment, host.navController.currentDestination!!.id)
        assertEquals(screen.getString(R.string.passed), screen.requireView().findViewById<TextView>(R.id.tv_result)!!.text.toString())
        host.navController.navigate(R.id.oneLineLevelListFragment)
        settle(2)
        assertTrue((screen as OneLineLevelListFragment).viewModel.levelsFlow.value.first { it.id == 2 }.unlock)
    }
}
