/*
 * Draws outlined text: each onDraw builds a StaticLayout of the current text and paints it twice,
 * first as a stroke in strokeColor, then filled in the text colour on top. super.onDraw is not
 * called, so only these two passes appear. onMeasure adds half the stroke width to the side
 * paddings so the outline isn't clipped, and records the width the layout wraps to. Stroke width
 * and colour come from XML attributes, defaulting to 4 pixels and white.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.coloringchallenge.draw.paint.quiz.lorvebex.R

class StrokedTextView(ctx: Context, attr: AttributeSet?) :
    AppCompatTextView(ctx, attr, 0) {
    /**
     * A copy of the view's paint, so switching between stroke and fill here leaves the TextView's
     * own paint unchanged.
     */
    private val staticLayoutPaint by lazy {
        TextPaint(paint).apply { textAlign = Paint.Align.CENTER }
    }
    private lateinit var staticLayout: StaticLayout

    var strokeWidth: Float = 4f
    var strokeColor: Int = Color.WHITE
    /**
     * Width the text wraps to, set in onMeasure; it stays 0 until the first measure.
     */
    private var layoutWidth = 0
    /**
     * Stroke padding already added to the sides, kept so a new measure can take it off before
     * adding it again.
     */
    private var addedStrokePadding = 0

    init {
        ctx.obtainStyledAttributes(attr, R.styleable.StrokedTextView).apply {
            strokeWidth = getDimensionPixelSize(
                1,
                4
            ).toFloat()
            strokeColor = getColor(0, Color.WHITE)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Rebuilt on every draw, so text changes show without extra bookkeeping.
        staticLayout = StaticLayout.Builder
            .obtain(text, 0, text.length, staticLayoutPaint, layoutWidth)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .build()

        canvas.run {
            save()
            // The paint centres each line on x = 0, so move 0 to the middle between the paddings.
            translate(paddingStart + (measuredWidth - paddingStart - paddingEnd) / 2f, 0f)

            staticLayoutPaint.apply {
                style = Paint.Style.STROKE
                color = strokeColor
                strokeWidth = this@StrokedTextView.strokeWidth
            }
            // The stroke pass goes first so the fill pass covers the inner half of the outline and
            // the letters keep their shape.
            staticLayout.draw(canvas)

            staticLayoutPaint.apply {
                style = Paint.Style.FILL
                color = textColors.defaultColor
            }
            staticLayout.draw(canvas)
            restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: strokeWidth 4 gives 2 on each side. Starting from paddingStart 10, the first
        // measure sets 12, and a second measure sets 12 - 2 + 2 = 12 again, so repeated measures
        // don't add up. Changing strokeWidth later swaps the old amount for the new one at the
        // next measure.
        val halfStroke = strokeWidth.toInt() / 2
        val leftPadding = paddingStart - addedStrokePadding + halfStroke
        val rightPadding = paddingRight - addedStrokePadding + halfStroke
        setPadding(leftPadding, paddingTop, rightPadding, paddingBottom)
        addedStrokePadding = halfStroke
        // This reads paddingStart after setPadding, so it already includes the stroke padding.
        layoutWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingStart
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
