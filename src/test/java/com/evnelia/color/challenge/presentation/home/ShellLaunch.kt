package com.evnelia.color.challenge.presentation.home

import android.Manifest
import android.content.SharedPreferences
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Starts MainActivity as a later launch (not the first, onboarding shown) and lets the splash go home. */
internal fun launchApp(prefs: SharedPreferences.Editor.() -> Unit = {}): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("app_preferences", 0).edit()
        .putBoolean("is_first_launch", false)
        .putBoolean("is_onboarding_shown", true)
        .apply(prefs)
        .commit()
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    settle()
    return controller
}

/** Runs the main looper, with a few seconds of clock, until the screens are quiet. */
internal fun settle(seconds: Int = 5) {
    repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

internal val ActivityController<MainActivity>.navController: NavController
    get() = (get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

internal val ActivityController<MainActivity>.screen: Fragment
    get() = (get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

internal val ActivityController<MainActivity>.destination: String
    get() = get().resources.getResourceEntryName(navController.currentDestination!!.id)
