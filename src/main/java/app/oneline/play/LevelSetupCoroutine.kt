package app.oneline.play

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.presentation.oneline.oneline_play.OneLinePlayFragment

/**
 * Shows the level number and loads the points and lines of the [OneLineLevel] into the draw view,
 * unless a level with a non-zero id has no points.
 */
class LevelSetupCoroutine(
    private val fragment: OneLinePlayFragment,
) : suspend (OneLineLevel) -> Unit {

    override suspend fun invoke(state: OneLineLevel) {
        val b = fragment.binding
        b.tvLevelLabel.text = fragment.getString(R.string.level_fmt, state.level)
        // A level with id 0 loads even with no points. Otherwise an empty point list leaves the
        // current drawing untouched, though the level label still updates.
        if (state.id == 0 || state.quest.points.isNotEmpty()) {
            // Drawing stays off until PLAYING enables it.
            b.drawOneLine.setEnableDraw(false)
            b.drawOneLine.reset()
            b.drawOneLine.applyColors(32.0f, 23.0f)
            b.drawOneLine.setData(state.quest.points, state.quest.lines)
        }
    }
}
