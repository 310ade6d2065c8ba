package app.filter

import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.presentation.filter.record.one_line.FilterRecordOneLineFragment
import com.facebook.internal.i0_2
import app.ui.binding.LoadingGameBinding
import fn.d_2
import fn.o0_2
import kotlin.jvm.internal.m_2
import qm.a_2

/**
 * Kind 0 shows the completed text and kind 1 the failed text. Any other kind uses color as an
 * index into the owner's list.
 */
class ResultTextAction(
    private val color: Int,
    private val kind: Int,
    private val owner: Any?,
) : m_2<Any>(0), a_2<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> updateResult()
            1 -> updateResult()
            else -> (owner as d_2).A()[color] as o0_2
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
            binding.loadingAnimation.d()
        } else {
            val fragment = owner as FilterRecordOneLineFragment
            val binding = fragment.binding as LoadingGameBinding
            binding.tvResult.setText(fragment.getString(R.string.failed))
            binding.tvResult.setTextColor(color)
            i0_2.m0(binding.tvResult)
        }
    }
}
