/*
 * Inflates the brush_view layout into this ConstraintLayout, wraps its four required children in a
 * LevelItemBinding, and colours the brush head from the brushColor XML attribute, which defaults
 * to black.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.LevelItemBinding
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

class BrushView(context: Context, attribute: AttributeSet?) :
    ConstraintLayout(context, attribute, 0) {
    private lateinit var binding: LevelItemBinding
    init {
        val view: View = View.inflate(context, R.layout.brush_view, this)
        val brushHead: View = view.requireChild(R.id.brush_head)
        val ivHandle: ImageView = view.requireChild(R.id.iv_handle)
        val spaceBottom: View = view.requireChild(R.id.space_bottom)
        val spaceTop: View = view.requireChild(R.id.space_top)
        // All four views are found before this point; requireChild throws with the resource name
        // if one of them is missing from the layout.
        binding = LevelItemBinding(view, brushHead, ivHandle, spaceBottom, spaceTop, 3)
        val a = context.obtainStyledAttributes(attribute, R.styleable.BrushView)
        try {
            val brushColor = a.getColor(0, Color.BLACK)
            setBrushColor(brushColor)
        } finally {
            a.recycle()
        }
    }

    /**
     * Colours only the brush head's background, so the handle image keeps its own look; this can
     * be called again later to recolour the brush.
     */
    fun setBrushColor(brushColor: Int) {
        binding.brushHead.setBackgroundColor(brushColor)
    }

    /** Finds a view of the inflated layout, failing with the name of the missing resource. */
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(resources.getResourceName(id))
        )

}
