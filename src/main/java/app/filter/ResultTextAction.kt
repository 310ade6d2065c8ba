package app.filter

import fn.d_2
import fn.o0_2
import kotlin.jvm.internal.m_2
import kotlin.jvm.functions.Function0

/**
 * Kind 0 shows the completed text and kind 1 the failed text. Any other kind uses color as an
 * index into the owner's list.
 */
class ResultTextAction(
    private val color: Int,
    private val kind: Int,
    private val owner: Any?,
) : m_2<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1, the one-line record screen's result text, stand in OneLineResultText.
            else -> (owner as d_2).A()[color] as o0_2
        }
    }
}
