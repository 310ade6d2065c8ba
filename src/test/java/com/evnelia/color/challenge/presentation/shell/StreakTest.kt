package com.evnelia.color.challenge.presentation.shell

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.ads3.AdManager
import app.fragment.ext.showStreakIfNeeded
import app.screen.home.ChallengeStateViewModel
import app.ui.prompt.StreakDialog
import com.google.android.gms.ads.StandInAds
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** a win adds one to the saved streak; the start dialog, and the lost dialog's repair (rewarded ad) and "no thanks". */
@RunWith(RobolectricTestRunner::class)
class StreakTest {
    @After
    fun tearDown() {
        System.clearProperty(StandInAds.NO_FILL_PROPERTY)
        stopKoin()
    }

    @Test
    fun winsAddOneAndTheStartAndLostDialogsAct() {
        System.setProperty(StandInAds.NO_FILL_PROPERTY, "true")
        AdManager.instance = null // no ad pooled by an earlier run
        val app = launchApp()
        val streak: ChallengeStateViewModel by app.get().viewModel()
        streak.onCorrectAnswer()
        settle()
        assertEquals(1, streak.count.value)
        assertEquals(1, app.get().getSharedPreferences("app_preferences", 0).getInt("last_streak", 0))

        // A result screen after the first win: the START dialog.
        val home = app.screen as HomeFragment
        home.showStreakIfNeeded(true, streak.count.value, null, null)
        settle()
        val start = home.streakDialog()
        assertEquals(app.get().getString(R.string.streak_start_fmt, 1), start.find<TextView>(R.id.tv_title).text)
        start.find<View>(R.id.btn_primary).tap()
        assertTrue(home.childFragmentManager.fragments.none { it is StreakDialog })

        // After a loss: LOST. Repair asks for the rewarded ad (none loads with the no-fill setting,
        // so nothing is repaired); "no thanks" ends the streak.
        var repaired = false
        home.showStreakIfNeeded(false, 1, { repaired = true }, { streak.setStreak(0) })
        settle()
        val lost = home.streakDialog()
        lost.find<View>(R.id.btn_primary).tap()
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertFalse(repaired)
        lost.find<View>(R.id.btn_secondary).tap()
        assertEquals(0, streak.count.value)
    }

    private fun <T : View> StreakDialog.find(id: Int): T = requireDialog().findViewById<T>(id)!!

    private fun HomeFragment.streakDialog() = childFragmentManager.fragments.filterIsInstance<StreakDialog>().single()
}
