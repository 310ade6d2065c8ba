package app.filter

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment

/**
 * The one-line record screen's result text (kinds 0 and 1 of ResultTextAction, whose other kind is
 * kotlin-reflect code that does not build; the screen keeps its `ResultTextAction(color, kind,
 * this)` spelling through an import alias): 0 shows "completed" in the given colour with the
 * firework, 1 shows "failed".
 */
class OneLineResultText(private val color: Int, private val kind: Int, private val fragment: FilterRecordOneLineFragment) : () -> Any {
    override fun invoke(): Any {
        val binding = fragment.binding
        binding.tvResult.text = fragment.getString(if (kind == 0) R.string.completed else R.string.failed)
        binding.tvResult.setTextColor(color)
        com.facebook.internal.i0_2.m0(binding.tvResult)
        if (kind == 0) binding.loadingAnimation.playAnimation()
        return Unit
    }
}
