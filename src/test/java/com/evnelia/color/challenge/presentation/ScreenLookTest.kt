/*
 * Drives the app in Robolectric on a tall phone-sized window, through taps and navigation calls,
 * and checks the geometry and text of each screen it reaches. The private helpers turn views into
 * facts: onScreen tests whole visibility, texts gathers every shown TextView string for the
 * placeholder check, and TextSpy records where text is drawn so assertCentred can compare it with
 * the view's middle. waitFor polls while background loads finish, since Room answers on its own
 * threads. Each test launches its own activity, and tearDown stops Koin so the next launch starts
 * fresh.
 */
package com.evnelia.color.challenge.presentation

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewRootImpl
import android.widget.FrameLayout
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.data.prefs.AppFileManager
import app.challenge.FillChallengeRepository
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseColorTile
import com.evnelia.color.challenge.presentation.custom_view.DrawOneLineView
import com.evnelia.color.challenge.presentation.custom_view.StrokedTextView
import com.evnelia.color.challenge.presentation.oneline.stroke
import com.evnelia.color.challenge.presentation.home.HomeFragment
import app.fragment.ext.showStreakIfNeeded
import com.evnelia.color.challenge.presentation.shell.destination
import com.evnelia.color.challenge.presentation.shell.launchApp
import com.evnelia.color.challenge.presentation.shell.navController
import com.evnelia.color.challenge.presentation.shell.screen
import com.evnelia.color.challenge.presentation.shell.settle
import com.evnelia.color.challenge.presentation.shell.tap
import com.evnelia.color.challenge.presentation.shell.tapRow
import com.evnelia.color.challenge.presentation.shell.view
import color.widget.SenseColorAdapter
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * What the screens show on a 411x891 dp window, reached from MainActivity by taps: texts centred
 * and whole, tiles square, play controls and record button on screen, no placeholder words, and
 * onboarding's Next turning the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ScreenLookTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Exact texts that mark an unfilled view when found on screen; matching is by whole string, so
     * "Level 2" passes while a bare "Level name" fails.
     */
    private val placeholders = setOf("Title", "Streak title", "Result", "Total time", "Try label", "Primary",
        "Secondary", "Started", "Countdown", "Level name", "Rdo 15s", "Rdo 30s", "Rdo 60s", "Empty view", "Label two")

    /** Shown, laid out, and wholly inside the window. */
    private fun View.onScreen(): Boolean {
        val r = Rect()
        // getGlobalVisibleRect clips to the window and returns false when nothing shows; comparing
        // its size with the view's own catches partial clipping, so a 200 px wide button with 30
        // px past the right edge gives a rect 170 wide and fails.
        return isShown && width > 0 && height > 0 && getGlobalVisibleRect(r) && r.width() == width && r.height() == height
    }

    /**
     * Walks the tree depth first; isShown also checks every ancestor, so texts in hidden branches
     * are skipped, and Buttons count because they are TextViews.
     */
    private fun texts(root: View): List<String> = when {
        root is TextView && root.isShown -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Comparing against an empty list, rather than asserting emptiness, makes a failure print the
     * placeholder words that were found.
     */
    private fun assertNoPlaceholder(root: View) =
        assertEquals(emptyList<String>(), texts(root).filter { it in placeholders })

    /** Where a view draws its text: the middle of each run, in the view's own coordinates. */
    private class TextSpy(bitmap: Bitmap) : Canvas(bitmap) {
        // One entry per drawn text run, in draw order, as x positions from the view's left edge.
        val middles = mutableListOf<Float>()
        // dx values pushed by save() and popped by restore(), so a translation made inside a saved
        // block is undone when the canvas undoes it.
        private val moves = ArrayDeque<Float>()
        // Sum of the horizontal translations now in effect; vertical moves and scaling are not
        // tracked.
        private var dx = 0f

        private fun record(text: CharSequence, start: Int, end: Int, x: Float, paint: Paint) {
            val advance = paint.measureText(text, start, end)
            // Turns the anchor x into the run's middle by alignment: with an advance of 80, a LEFT
            // run at x = 10 under a translate of 5 gives 5 + 10 + 40 = 55.
            middles += dx + when (paint.textAlign) {
                Paint.Align.CENTER -> x
                Paint.Align.RIGHT -> x - advance / 2
                else -> x + advance / 2
            }
        }

        override fun save(): Int { moves.addLast(dx); return super.save() }
        override fun restore() { dx = moves.removeLastOrNull() ?: 0f; super.restore() }
        override fun translate(x: Float, y: Float) { dx += x; super.translate(x, y) }
        // Every drawText and drawTextRun overload goes to record and skips super, so nothing is
        // painted into the bitmap; CharArray forms become strings and their index and count become
        // start and end.
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) = record(text, 0, text.length, x, paint)
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) = record(text, start, end, x, paint)
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) =
            record(String(text), index, index + count, x, paint)
        override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
            record(text, start, end, x, paint)
        override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) =
            record(String(text), index, index + count, x, paint)
    }

    /** Drawn on a canvas as large as the window, the text's middle is the view's middle. */
    private fun assertCentred(text: StrokedTextView) {
        // The bitmap matches the root view's size so the canvas is large enough, and draw() paints
        // the view from its own origin, so recorded positions are in the view's coordinates.
        val spy = TextSpy(Bitmap.createBitmap(text.rootView.width, text.rootView.height, Bitmap.Config.ARGB_8888))
        text.draw(spy)
        assertTrue("no text drawn for '${text.text}'", spy.middles.isNotEmpty())
        // Tolerance is 3% of the width: for a 300 px view, middles from 141 to 159 pass around
        // 150, and every run must pass, so one off-centre line fails the text.
        spy.middles.forEach { assertEquals("'${text.text}' off centre", text.width / 2f, it, text.width * 0.03f) }
    }

    /** The grid's tiles: [count] of them, square, each wholly on screen. */
    private fun assertTilesSquareAndWhole(grid: GridView, count: Int): List<View> {
        val tiles = (0 until grid.childCount).map { grid.getChildAt(it) }
        assertEquals(count, tiles.size)
        assertTrue(tiles.all { it.width > 10 && it.width == it.height && it.onScreen() })
        return tiles
    }

    /** Lets the background loads (Room, on real threads) and the main looper run until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // At most 50 rounds of a 50 ms sleep and settle(1), about 2.5 s of real time; the sleep
        // gives background threads time to answer, and the final assertTrue fails the test if the
        // condition never held.
        repeat(50) { if (done()) return; Thread.sleep(50); settle(1) }
        assertTrue(done())
    }

    /**
     * Safe calls because the list may not exist yet while the previous screen still shows; the
     * wait ends once the row at position is bound.
     */
    private fun waitForRow(activity: MainActivity, position: Int) =
        waitFor { activity.findViewById<RecyclerView>(R.id.rv_topics)?.findViewHolderForAdapterPosition(position) != null }

    /**
     * Throws if the row isn't laid out, so callers wait for it first.
     */
    private fun RecyclerView.holderView(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun senseLevelsShowWholeCellsAndPlayShowsSquareTilesAndItsControls() {
        val app = launchApp()
        val decor = app.get().window.decorView
        assertNoPlaceholder(decor)
        // The second feature row leads to the colour-sense topics, whose rows must be bound before
        // the first can be tapped.
        app.tapRow(R.id.rv_features, 1)
        waitForRow(app.get(), 0)
        app.tapRow(R.id.rv_topics, 0)
        assertEquals("senseTopicLevelsFragment", app.destination)
        waitForRow(app.get(), 1)
        val levels = app.view<RecyclerView>(R.id.rv_topics)
        // The locked level 2: its lock and name inside the list, the name centred.
        val locked = levels.holderView(1)
        assertTrue(locked.findViewById<View>(R.id.iv_lock)!!.onScreen())
        val name = locked.findViewById<StrokedTextView>(R.id.tv_level_name)!!
        assertTrue(name.onScreen())
        assertEquals("Level 2", name.text.toString())
        assertCentred(name)
        // Its unlock dialog labels both actions.
        locked.tap()
        // The unlock dialog must be the only DialogFragment among the screen's child fragments;
        // single() fails on none or several.
        val dialog = app.screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        assertEquals(listOf("Try level 1", app.get().getString(R.string.watch_ad), app.get().getString(R.string.play)),
            listOf(R.id.try_level_label, R.id.btn_primary, R.id.btn_secondary).map { dialog.findViewById<TextView>(it)!!.text.toString() })
        dialog.findViewById<View>(R.id.btn_close)!!.tap()

        // Back on the list, row 0 is the open level 1, whose preview grid shows 4 tiles.
        app.tapRow(R.id.rv_topics, 0)
        assertTilesSquareAndWhole(app.view(R.id.grid_view), 4)
        app.view<View>(R.id.btn_play).tap()
        assertEquals("senseLevelPlayFragment", app.destination)
        assertNoPlaceholder(decor)
        assertTrue(listOf(R.id.btn_start, R.id.rdo_15s, R.id.rdo_30s, R.id.rdo_60s).all { app.view<View>(it).onScreen() })
        app.view<View>(R.id.btn_start).tap()
        assertNoPlaceholder(decor)
        assertTrue(app.view<View>(R.id.tv_countdown).onScreen())
        val grid = app.view<GridView>(R.id.grid_view)
        val tiles = assertTilesSquareAndWhole(grid, 4)
        // The odd tile is on screen and a tap on it passes the challenge.
        val odd = tiles[(grid.adapter as SenseColorAdapter).tiles.indexOfFirst { (it as SenseColorTile).isAnswer }]
        odd.tap()
        // The counter moving to 2 shows the first of the level's two challenges was passed.
        assertEquals("2", app.view<TextView>(R.id.tv_challenge_count).text.toString())
        // The second challenge's odd tile: the level is passed, and the verdict reads whole.
        val next = app.view<GridView>(R.id.grid_view)
        next.getChildAt((next.adapter as SenseColorAdapter).tiles.indexOfFirst { (it as SenseColorTile).isAnswer }).tap()
        // Polled, since the move to the result can take more than one looper pass.
        waitFor { app.destination == "senseLevelResultFragment" }
        // Settles the result's layout so the verdict has a width before its centring is measured.
        settle()
        val verdict = app.view<StrokedTextView>(R.id.tv_result)
        assertEquals(app.get().getString(R.string.passed), verdict.text.toString())
        assertCentred(verdict)
        assertTilesSquareAndWhole(app.view<View>(R.id.result_view).findViewById<GridView>(R.id.grid_view)!!, 4)
    }

    @Test
    fun fillPlayShowsItsStartDurationsPictureAndCountdown() {
        // Basic's first challenge, its images already downloaded.
        val app = launchApp()
        // The first challenge listed for "basic"; its thumbnail, foreground and bucket backgrounds
        // name the files the play screen loads.
        val challenge = FillChallengeRepository.getChallengesForTopic("basic").first()
        // Plain string concatenation: the challenge's folder is appended directly to the image
        // directory path.
        val dir = GlobalContext.get().get<AppFileManager>().getImageDirPath() + challenge.challengeDir
        (listOf("thumbnail/" + File(challenge.thumbnail!!).name, "foreground/" + File(challenge.foreground!!).name) +
            challenge.buckets.map { "bucket/" + File(it.background!!).name }).forEach {
            // Writes a small solid PNG at each expected path, keeping only the source's file name
            // under thumbnail/, foreground/ or bucket/, and creates missing folders first.
            File(dir, it).apply { parentFile!!.mkdirs() }.outputStream().use { out ->
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        }
        val decor = app.get().window.decorView
        // Feature row 0 leads to the fill topics; the next two taps pick the first topic and its
        // first challenge, both lists using rv_topics.
        app.tapRow(R.id.rv_features, 0)
        waitForRow(app.get(), 0)
        app.tapRow(R.id.rv_topics, 0)
        waitForRow(app.get(), 0)
        app.tapRow(R.id.rv_topics, 0)
        app.view<View>(R.id.btn_play).tap()
        assertEquals("challengePlayFragment", app.destination)
        assertNoPlaceholder(decor)
        assertTrue(listOf(R.id.btn_start, R.id.rdo_15s, R.id.rdo_30s, R.id.rdo_60s, R.id.iv_sample, R.id.brush_top_left)
            .all { app.view<View>(it).onScreen() })
        app.view<View>(R.id.btn_start).tap()
        assertTrue(app.view<View>(R.id.tv_countdown).onScreen())
        // The countdown must hold text, not only be laid out.
        assertTrue(app.view<TextView>(R.id.tv_countdown).text.isNotEmpty())
    }

    @Test
    fun oneLineLevelsShowTheirFiguresAndPlayShowsItsControls() {
        val app = launchApp()
        val decor = app.get().window.decorView
        // Goes straight to the one-line level list instead of tapping through home.
        app.navController.navigate(R.id.oneLineLevelListFragment)
        waitForRow(app.get(), 1)
        val levels = app.view<RecyclerView>(R.id.rv_topics)
        // A locked level shows its figure (square), its lock and its whole name.
        val locked = levels.holderView(1)
        val figure = locked.findViewById<View>(R.id.frame_preview)!!
        // The figure must be a real square, more than 10 px on each side.
        assertTrue(figure.height > 10 && figure.height == figure.width)
        assertTrue(locked.findViewById<View>(R.id.iv_lock)!!.onScreen())
        assertCentred(locked.findViewById<StrokedTextView>(R.id.tv_level_name)!!)
        levels.holderView(0).tap()
        app.view<View>(R.id.btn_play).tap()
        assertEquals("oneLinePlayFragment", app.destination)
        assertNoPlaceholder(decor)
        assertTrue(listOf(R.id.btn_start, R.id.rdo_15s, R.id.rdo_30s, R.id.rdo_60s, R.id.draw_one_line).all { app.view<View>(it).onScreen() })
        app.view<View>(R.id.btn_start).tap()
        assertTrue(app.view<View>(R.id.tv_countdown).onScreen())
    }

    /** The list reaches down to the window's bottom views, below a title not drawn in the colour behind it. */
    private fun assertListFillsUnderAReadableTitle(app: org.robolectric.android.controller.ActivityController<MainActivity>, list: Int, last: Int) {
        // The list's parent is the screen's root; its background colour, white when it isn't a
        // plain ColorDrawable, is what shows behind the title.
        val root = app.view<View>(list).parent as View
        // A title in the same colour would be unreadable: a white root with a white title fails.
        assertNotEquals((root.background as? ColorDrawable)?.color ?: Color.WHITE, app.view<TextView>(R.id.title).currentTextColor)
        // The last view's bottom must equal the root's height: a root 1800 px tall with native_ad
        // ending at 1800 passes, ending at 1650 fails.
        assertEquals(root.height, app.view<View>(last).bottom)
    }

    @Test
    fun brainGymFilterAndRecordListsFillTheWindowUnderAReadableTitle() {
        val app = launchApp()
        (app.get().window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        settle()
        app.tapRow(R.id.rv_features, 2)
        app.view<View>(R.id.btn_got_it).tap()
        // Feeds the one-line view the stroke given; after settling, the app must have moved on to
        // the game level list.
        app.view<DrawOneLineView>(R.id.oneline_view).stroke(0, 1, 2, 0, 3, 2, 4, 3)
        settle(3)
        assertEquals("gameLevelListFragment", app.destination)
        assertListFillsUnderAReadableTitle(app, R.id.rv_levels, R.id.native_ad)
        app.navController.navigate(R.id.filterListFragment)
        settle()
        assertListFillsUnderAReadableTitle(app, R.id.rv_records, R.id.native_ad)
        app.navController.navigate(R.id.challengeRecordListFragment)
        // The record list is waited on until its empty view shows, and then its create button must
        // reach the bottom.
        waitFor { app.get().findViewById<View>(R.id.empty_view)?.isShown == true }
        assertListFillsUnderAReadableTitle(app, R.id.rv_records, R.id.btn_create)
        assertNoPlaceholder(app.get().window.decorView)
    }

    @Test
    fun nativeAdTemplatesShowEachViewApart() {
        // The full-screen one's countdown and close view too, not under its call to action.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A plain Activity hosts each template, so no app code fills or moves its views; each
        // layout replaces the one before.
        for (layout in listOf(R.layout.view_full_screen_native, R.layout.common_admob_layout_native_onboarding)) {
            activity.setContentView(LayoutInflater.from(activity).inflate(layout, FrameLayout(activity), false))
            settle(1)
            // mapNotNull drops ids a template doesn't have, so only the views it contains are
            // compared.
            val rects = listOf(R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.tvCountDown, R.id.imageClose)
                .mapNotNull { activity.findViewById<View>(it) }.map { Rect().apply { it.getGlobalVisibleRect(this) } }
            // Checks every pair once: drop(i + 1) pairs each rect only with those after it, so
            // five views give ten checks.
            rects.forEachIndexed { i, a -> rects.drop(i + 1).forEach { b -> assertFalse("$a $b", Rect.intersects(a, b)) } }
        }
    }

    @Test
    fun startStreakDialogShowsNoPlaceholder() {
        val app = launchApp()
        (app.screen as HomeFragment).showStreakIfNeeded(true, 1, null, null)
        settle()
        val dialog = app.screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        assertNoPlaceholder(dialog.window!!.decorView)
        assertEquals(app.get().getString(R.string.streak_title), dialog.findViewById<TextView>(R.id.tv_streak_title)!!.text.toString())
    }

    @Test
    fun onboardingNextTurnsTheVisiblePage() {
        // Notification permission is granted before launch so the app finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(20)
        activity.findViewById<RecyclerView>(R.id.rv_language)!!.holderView(0).tap()
        activity.findViewById<View>(R.id.btn_check)!!.tap()
        val pager = activity.findViewById<ViewPager2>(R.id.vp_feature_preview)!!
        // ViewPager2's first child is its internal RecyclerView, whose holders give each page's
        // left edge.
        val pages = pager.getChildAt(0) as RecyclerView
        assertEquals(0, pages.holderView(0).left)
        activity.findViewById<View>(R.id.btn_next)!!.tap()
        // The second page now fills the pager.
        assertEquals(0, pages.findViewHolderForAdapterPosition(1)?.itemView?.left)
        assertNoPlaceholder(activity.window.decorView)
    }

    @Test
    fun filterPreviewShowsAWholePageAndColouringRecordShowsItsRecordButton() {
        // The colouring filter's pictures are already downloaded.
        val files = RuntimeEnvironment.getApplication().filesDir
        // Writes tiny PNGs under files/image/viral/1 before launch, so the colouring filter finds
        // its pictures already present.
        listOf("thumbnail/sample.png", "foreground/line.png", "bucket/b0.png", "bucket/b1.png").forEach { name ->
            File(files, "image/viral/1/$name").apply { parentFile!!.mkdirs() }.outputStream().use {
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        val app = launchApp()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Every media source reports a 1000 ms duration and no preparation delay, so players on
        // these screens can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val decor = app.get().window.decorView
        app.navController.navigate(R.id.filterListFragment)
        waitFor { app.get().findViewById<RecyclerView>(R.id.rv_records)?.findViewHolderForAdapterPosition(0) != null }
        app.tapRow(R.id.rv_records, 0)
        assertEquals("filterPreviewFragment", app.destination)
        assertNoPlaceholder(decor)
        // The page's caption, user and hearts below its player, and "try now" below the pager.
        assertTrue(listOf(R.id.tv_caption, R.id.tv_username, R.id.tv_heart, R.id.try_label).all { app.view<View>(it).onScreen() })
        app.view<View>(R.id.btn_try).tap()
        assertEquals("filterRecordColoringFragment", app.destination)
        // The record button is checked only once loading_view is gone.
        waitFor { app.view<View>(R.id.loading_view).visibility == View.GONE }
        assertNoPlaceholder(decor)
        assertTrue(app.view<View>(R.id.btn_record).onScreen())
        app.view<View>(R.id.btn_record).tap()
        assertNoPlaceholder(decor)
        assertTrue(app.view<View>(R.id.tv_total_time).onScreen())
    }

    @Test
    fun strokedTextKeepsItsPaddingOverRepeatedMeasures() {
        val text = StrokedTextView(RuntimeEnvironment.getApplication(), null)
        text.text = "Level 2"
        val spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        text.measure(spec, spec)
        val first = text.paddingLeft to text.paddingRight
        // Measuring again with the same spec must leave the padding as after the first pass; a
        // differing pair means each measure changed it.
        repeat(3) { text.measure(spec, spec) }
        assertEquals(first, text.paddingLeft to text.paddingRight)
    }
}
