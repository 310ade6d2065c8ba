/*
 * Draws a colour sense level preview. The preview view is sized to the level's grid and then shows
 * a rows-by-columns grid in the level's colour.
 */
package sense.preview

import android.graphics.Color
import app.fragment.ext.setDimensionRatio as applyAspectRatio
import app.ui.binding.FragmentSenseLevelPreviewBinding
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.level_preview.SenseLevelPreviewFragment

class LevelPreviewRenderer(
    private val fragment: SenseLevelPreviewFragment
) : suspend (SenseLevel) -> Unit {
    override suspend fun invoke(level: SenseLevel) {
        val rows = level.type.rows
        val columns = level.type.columns

        val binding = fragment.binding!! as FragmentSenseLevelPreviewBinding
        // Keep the preview's aspect ratio in line with the grid size
        applyAspectRatio(binding.senseView, binding.footerLayout, "$columns:$rows")
        // parseColor throws IllegalArgumentException on a colour string it cannot parse, and the
        // grid is then not set.
        binding.senseView.setGrid(rows, columns, Color.parseColor(level.color), null)
    }
}
