/*
 * Fills the result screen for a finished level and logs an analytics event. An empty fragment
 * input means there is no recording, so the grid view is sized to the level's columns:rows ratio
 * and drawn in the level's color. Otherwise the input path is loaded into the photo view. Both
 * branches pass the same views to i0_2.m0 and i0_2.D, with the pairing reversed.
 */
package sense.result.ui

import android.graphics.Color
import app.fragment.ext.setDimensionRatio as applyAspectRatio
import app.fragment.ext.logFragmentEvent
import app.work.ImageLoader.loadImage
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.level_result.v2.SenseLevelResultV2Fragment
import com.facebook.internal.i0_2

/**
 * Shows the level preview or the recorded photo and logs the result event.
 */
class LevelResultBinder(
    private val fragment: SenseLevelResultV2Fragment,
) {
    suspend fun bind(level: SenseLevel) {
        // Id 0 returns early, so no views change and no event is logged.
        if (level.id == 0) return

        if (fragment.input.isEmpty()) {
            val type = level.type
            val rows = type.rows
            val columns = type.columns
            // Columns come first, so a type with 4 columns and 6 rows gives "4:6".
            applyAspectRatio(fragment.binding.resultView, fragment.binding.resultContainer, "$columns:$rows")
            fragment.binding.resultView.setGrid(rows, columns, Color.parseColor(level.color), null)
            i0_2.m0(fragment.binding.resultView)
            i0_2.D(fragment.binding.photoResult)
            i0_2.D(fragment.binding.btnPlay)
            i0_2.D(fragment.binding.btnShare)
            i0_2.D(fragment.binding.foreground)
        } else {
            loadImage(fragment.input, fragment.binding.photoResult)
            i0_2.m0(fragment.binding.photoResult)
            i0_2.D(fragment.binding.resultView)
            i0_2.m0(fragment.binding.btnPlay)
            i0_2.m0(fragment.binding.btnShare)
            i0_2.m0(fragment.binding.foreground)
        }
        val inputAction = if (fragment.input.isEmpty()) "play" else "playrec"

        // challenge_no joins the lowercased type name and the id, so a type named EASY with id 3
        // gives "easy3"; only the failed event adds reason_failed.
        if (fragment.isPassed) {
            fragment.logFragmentEvent("osv_result_passed", mapOf(
                "input" to inputAction,
                "challenge_no" to "${fragment.levelViewModel.challengeType.name.lowercase()}${level.id}",
            ))
        } else {
            fragment.logFragmentEvent("osv_result_failed", mapOf(
                "input" to inputAction,
                "challenge_no" to "${fragment.levelViewModel.challengeType.name.lowercase()}${level.id}",
                "reason_failed" to fragment.reasonFailed,
            ))
        }
    }
}
