package com.evnelia.color.challenge.presentation.shell

import android.Manifest
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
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

/**
 * Screens of other areas that a tap here opens: their destinations get a plain Fragment, so the
 * test sees where the app navigates, with which arguments, without building those screens.
 */
internal fun ActivityController<MainActivity>.standIn(vararg ids: Int) {
    ids.forEach { (navController.graph.findNode(it) as FragmentNavigator.Destination).setClassName(Fragment::class.java.name) }
}

internal fun ActivityController<MainActivity>.back() {
    get().onBackPressedDispatcher.onBackPressed()
    settle()
}

/** Taps a view (the debounced listeners want a moment between taps) and lets the app react. */
internal fun View.tap() {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    performClick()
    settle()
}

internal fun ActivityController<MainActivity>.tapRow(listId: Int, position: Int) =
    get().findViewById<RecyclerView>(listId)!!.findViewHolderForAdapterPosition(position)!!.itemView.tap()

internal fun <T : View> ActivityController<MainActivity>.view(id: Int): T = get().findViewById<T>(id)!!

internal val ActivityController<MainActivity>.arguments: Bundle
    get() = navController.currentBackStackEntry!!.arguments!!

internal fun loggedEvents(): List<String> = FirebaseAnalytics.events.map { it.name }
