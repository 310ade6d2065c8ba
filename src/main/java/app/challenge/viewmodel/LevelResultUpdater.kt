/*
 * Fills the level result screen for a finished level and logs one analytics event. With no session
 * key it draws a grid in the level's colour. With a key it loads the image stored under that key
 * into the photo view. The logged event is chosen by whether the fragment reports a pass, and it
 * is tagged with the input kind and a category-plus-level id.
 */
package app.challenge.viewmodel

import android.graphics.Color
import app.fragment.ext.setDimensionRatio as applyAspectRatio
import app.fragment.ext.logFragmentEvent
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.level_result.SenseLevelResultFragment
import app.work.ImageLoader

class LevelResultUpdater(private val fragment: SenseLevelResultFragment) {
    fun update(level: SenseLevel) {
        // Level id 0 counts as no level yet, so nothing is drawn or logged.
        if (level.id == 0) return
        if (fragment.sessionKey.isEmpty()) {
            val rows = level.type.rows
            val columns = level.type.columns
            val shared = fragment.binding
            // The ratio is columns:rows, so 4 columns and 6 rows give "4:6".
            applyAspectRatio(shared.resultView, shared.resultContainer, "$columns:$rows")
            // parseColor throws IllegalArgumentException if the level colour string cannot be
            // parsed.
            fragment.binding.resultView.setGrid(rows, columns, Color.parseColor(level.color), null)
            com.facebook.internal.i0_2.m0(fragment.binding.resultView)
            com.facebook.internal.i0_2.D(fragment.binding.photoResult)
            com.facebook.internal.i0_2.D(fragment.binding.btnPlay)
        } else {
            ImageLoader.load(fragment.sessionKey, fragment.binding.photoResult)
            com.facebook.internal.i0_2.m0(fragment.binding.photoResult)
            com.facebook.internal.i0_2.D(fragment.binding.resultView)
            com.facebook.internal.i0_2.m0(fragment.binding.btnPlay)
        }
        // An empty key means plain play; a non-empty key means a recorded session.
        val inputType = if (fragment.sessionKey.isEmpty()) "play" else "playrec"
        if (fragment.isPassed()) {
            val name = fragment.resultViewModel.currentCategory().name.lowercase()
            // A category named EASY with level 12 gives "easy12".
            val item = "$name${level.id}"
            logFragmentEvent(fragment, "osv_result_passed", mapOf("input" to inputType, "challenge_no" to item))
        } else {
            val name = fragment.resultViewModel.currentCategory().name.lowercase()
            val item = "$name${level.id}"
            logFragmentEvent(fragment, "osv_result_failed", mapOf("input" to inputType, "challenge_no" to item, "reason_failed" to fragment.isRecordPlay.value))
        }
    }
}
