package com.evnelia.color.challenge.domain.model.oneline_game

import androidx.annotation.StringRes
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

/** The brain-gym levels in order; a stage's `level` in the remote `one_line_game` list is the `id`. GODLIKE is the last. */
enum class Level(val id: Int, @StringRes val title: Int) {
    BEGINNER(1, R.string.brain_gym_level_beginner),
    SMART(2, R.string.brain_gym_level_smart),
    GENIUS(3, R.string.brain_gym_level_genius),
    GODLIKE(4, R.string.brain_gym_level_godlike),
}
