/*
 * Shows a preview grid of same-coloured swatches. The rows, columns and colour come from XML
 * attributes at construction and can be replaced later through setGrid, which also takes an
 * optional callback for the adapter.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.SenseLevelGridBinding
import color.widget.SwatchAdapter
import color.widget.TouchHandler
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

class SenseLevelPreview(context: Context, attribute: AttributeSet?) :
    ConstraintLayout(context, attribute, 0) {
    /**
     * This property is declared before the init block, so it is set first and the grid view
     * already exists when init configures it.
     */
    private var binding: SenseLevelGridBinding = SenseLevelGridBinding.bind(
        View.inflate(context, R.layout.sense_level_grid, this)
    )
    fun setGrid(
        rows: Int,
        columns: Int,
        color: Int,
        listener: (() -> Unit)? = null
    ) {
        // The adapter gets only the tile count, so for example 3 rows by 4 columns gives 12
        // swatches laid out in 4 columns.
        val totalTiles = rows * columns
        (binding.gridView as GridView).numColumns = columns
        (binding.gridView as GridView).adapter = SwatchAdapter(
            context,
            totalTiles,
            color,
            listener
        )
    }
    /**
     * Attribute indexes are rows 2, columns 0 and colour 1; without them, the grid is 3 by 3 and
     * transparent. The touch listener is attached once here, and setGrid does not change it.
     */
    init {
        val typed = context.obtainStyledAttributes(
            attribute, R.styleable.SenseLevelPreview
        )
        try {
            val rows = typed.getInt(2, 3)
            val columns = typed.getInt(0, 3)
            val color = typed.getColor(1, Color.TRANSPARENT)
            (binding.gridView as GridView).setOnTouchListener(TouchHandler(0))
            setGrid(rows, columns, color)
        } finally {
            typed.recycle()
        }
    }
    companion object {
        private const val initialValue = Color.TRANSPARENT
    }
}
