package app.filter

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment
import com.facebook.internal.i0_2
import app.ui.binding.LoadingGameBinding

/**
 * The one-line record screen's result text, kinds 0 and 1 of ResultTextAction (whose other kind is
 * kotlin-reflect code that does not build): 0 shows "completed" in the given colour with the
 * firework, 1 shows "failed".
 */
class OneLineResultText(
    private val color: Int,
    private val kind: Int,
    private val owner: Any?,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> updateResult()
            1 -> updateResult()
            else -> Unit
        }
    }

    private fun updateResult() {
        if (kind == 0) {
            val fragment = owner as FilterRecordOneLineFragment
            val binding = fragment.binding as LoadingGameBinding
            binding.tvResult.setText(fragment.getString(R.string.completed))
            binding.tvResult.setTextColor(color)
            i0_2.m0(binding.tvResult)
            // Only the success path calls this on the loading animation.
            binding.loadingAnimation.playAnimation()
        } else {
            val fragment = owner as FilterRecordOneLineFragment
            val binding = fragment.binding as LoadingGameBinding
            binding.tvResult.setText(fragment.getString(R.string.failed))
            binding.tvResult.setTextColor(color)
            i0_2.m0(binding.tvResult)
        }
    }
}
