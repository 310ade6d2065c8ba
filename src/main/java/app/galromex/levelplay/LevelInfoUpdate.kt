/*
 * Sets the level title, total challenge count and one-based challenge number from a level and a
 * zero-based index. Only when the level id is nonzero and it has challenges does it size the
 * challenge and overlay views to a columns:rows ratio and show the challenge at that index.
 */
package app.galromex.levelplay

import app.fragment.ext.setDimensionRatio as applyAspectRatio
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.SenseLevel
import com.evnelia.color.challenge.presentation.color_sense.level_play.SenseLevelPlayFragment

/** Updates challenge count UI and sets up current challenge view. */
class LevelInfoUpdate(private val fragment: SenseLevelPlayFragment) {
    operator fun invoke(levelAndIndex: Pair<SenseLevel, Int>) {
        val (level, idx) = levelAndIndex
        val binding = fragment.binding
        binding.tvChallengeTotal.text =
            fragment.getString(R.string.count_total_fmt, level.challenges.size)
        binding.tvLevel.text =
            fragment.getString(R.string.level_fmt, level.id)
        // The index is zero-based, so idx 0 shows as 1.
        binding.tvChallengeCount.text = (idx + 1).toString()
        if (level.id != 0 && level.challenges.any()) {
            // A level whose type has 4 columns and 3 rows gives the ratio string "4:3".
            applyAspectRatio(binding.challengeView, binding.overlayView, "${level.type.columns}:${level.type.rows}")
            binding.challengeView.setView(level.challenges[idx])
        }
    }
}
