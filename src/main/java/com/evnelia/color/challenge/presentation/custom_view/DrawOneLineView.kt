/*
 * Runs a puzzle where a figure must be drawn in one stroke. setData or setLevel loads the points
 * as fractions of the view size and the lines joining them as pairs of point indexes. onDraw turns
 * the fractions into pixels and paints the figure. Touch events trace lines that must start from
 * the last point reached. Each line that checkDifferencePointXY matches leaves listLineFalse and
 * joins listLastLine. After a draw, the view calls the listener's onConfirm once no line is left,
 * or onCancel when the current point has no line left to take.
 */
package com.evnelia.color.challenge.presentation.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.coloringchallenge.draw.paint.quiz.lorvebex.R
import com.evnelia.color.challenge.domain.model.LineTrue
import com.evnelia.color.challenge.domain.model.OneLineLevel
import com.evnelia.color.challenge.domain.model.PositionPoint
import color.widget.LastLine
import color.widget.TileCallback
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class DrawOneLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Where the finger first went down; these are used to find the start point only while no point
     * is selected.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Latest finger position; the end of the rubber-band line from selectedPoint and the spot
     * tested for the end point of a line.
     */
    private var currentX = 0f
    private var currentY = 0f
    /**
     * Ends of the line matched most recently; onDraw paints it while startX and endX are nonzero,
     * and ACTION_DOWN zeroes all four.
     */
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    /**
     * The JVM setter name is changed so it doesn't clash with the explicit setEnableDraw function
     * below; the same holds for listener and setListener.
     */
    @set:JvmName("enableDraw") var enableDraw = false
    private var circleRadius = 0f

    @set:JvmName("listener") var listener: TileCallback? = null
    var isCompleted = false
        private set

    private val paintLine = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintTrue = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintPoint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Segments drawn so far, in order; they stay on screen until reset clears them.
     */
    private val listLastLine = ArrayList<LastLine>()
    /**
     * Pixel positions filled lazily in onDraw from percentPoints; setData clears them so they are
     * rebuilt at the next draw with the current measured size.
     */
    val points = ArrayList<Point>()
    private val selectedIndexes = arrayListOf<Int>()
    private val percentPoints = mutableListOf<PositionPoint>()
    /**
     * Tip of the path so far; every later line must start at this point, and it moves to the far
     * end of each matched line.
     */
    private var selectedPoint = NO_POINT
    /**
     * Half the side of the square hit box around a point, in pixels; setBigSizeDraw replaces it.
     */
    private var touchRadius = 50f

    /**
     * All lines of the figure
     */
    private val lineTrues = mutableListOf<LineTrue>()

    /**
     * Lines not drawn yet; a line is removed once it is drawn, the game is done when this is empty
     */
    private val listLineFalse = mutableListOf<LineTrue>()

    /**
     * Set once the game has been won or lost; it hides the live lines and stops onDraw from
     * reporting again until reset.
     */
    private val isFinish = AtomicBoolean(false)
    /**
     * True only between ACTION_DOWN and ACTION_UP, so the rubber-band line shows only while the
     * finger is down.
     */
    private val isTouchDraw = AtomicBoolean(false)
    private val isViewClickable = AtomicBoolean(false)

    /**
     * While set, setData is ignored; applyColors clears it.
     */
    val inputLocked: AtomicBoolean get() = isViewClickable

    /**
     * Reads the XML attributes as radius (index 3, default 30), line width (index 4, default 6),
     * drawn-line colour (0), figure colour (1) and circle colour (2); colours default to 0.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DrawOneLineView)
        try {
            val radius = a.getFloat(3, 30f)
            val lineWidth = a.getFloat(4, 6f)
            val lineColor = a.getColor(0, 0)
            val truePointColor = a.getColor(1, 0)
            val circleColor = a.getColor(2, 0)
            configurePaint(truePointColor, lineColor, radius, lineWidth, circleColor)
        } finally {
            a.recycle()
        }
        paintLine.style = Paint.Style.STROKE
        paintLine.strokeCap = Paint.Cap.ROUND
        paintTrue.style = Paint.Style.STROKE
        paintTrue.strokeCap = Paint.Cap.ROUND
        paintPoint.style = Paint.Style.FILL
        paintPoint.strokeCap = Paint.Cap.ROUND

    }

    /**
     * Finds the start and end point indexes for the touch and, if they form a line still in
     * listLineFalse, records that line as drawn. When a point lies inside several hit boxes, the
     * last index wins. Example: with touchRadius 50, a point at (100, 200) matches a finger at
     * (130, 170), because both offsets are 30.
     */
    private fun checkDifferencePointXY(isMove: Boolean) {
        var startPoint = -1
        var endPoint = -1
        for (x in points.indices) {
            if (selectedPoint == NO_POINT) {
                if (abs(downX - points[x].x) < touchRadius
                    && abs(downY - points[x].y) < touchRadius
                ) {
                    startPoint = x
                }
            } else {
                // Once a point is selected, the start is fixed to it no matter where the finger
                // went down.
                startPoint = points.indexOf(selectedPoint)
            }
            if (abs(currentX - points[x].x) < touchRadius
                && abs(currentY - points[x].y) < touchRadius
            ) {
                endPoint = x
            }
        }

        // LineTrue(0, 0) is used as the marker for "no line matched".
        var lineTrue = LineTrue(0, 0)
        for (lineCount in listLineFalse) {
            if ((lineCount.firstPoint == startPoint
                        && lineCount.secondPoint == endPoint) || (lineCount.firstPoint == endPoint
                        && lineCount.secondPoint == startPoint)
            ) {
                startX = points[startPoint].x.toFloat()
                startY = points[startPoint].y.toFloat()
                endX = points[endPoint].x.toFloat()
                endY = points[endPoint].y.toFloat()
                // Moving the tip to the end point means the next line must continue from here,
                // which is what makes it a single stroke.
                selectedPoint = points[endPoint]
                selectedIndexes.add(startPoint)
                selectedIndexes.add(endPoint)
                listLastLine.add(LastLine(startX, startY, endX, endY, paintLine))
                lineTrue = lineCount
            }
        }
        // Removing the matched line makes the game end when the list is empty; on ACTION_MOVE this
        // happens as soon as the finger enters the end point's hit box.
        if (lineTrue != LineTrue(0, 0)) {
            listLineFalse.remove(lineTrue)
        } else if (!isMove) {
            // On release with no match, the start point is dropped only if no line has been drawn
            // yet; after the first line, the path stays anchored to its tip.
            if (listLineFalse.size == lineTrues.size) {
                selectedPoint = NO_POINT
            }
        }

    }

    /**
     * Clears touch state, the drawn segments and the finished flag, but not the points or the line
     * lists, which setData refills.
     */
    fun reset() {
        downX = 0f
        downY = 0f
        currentX = 0f
        currentY = 0f
        startX = 0f
        startY = 0f
        endX = 0f
        endY = 0f
        listLastLine.clear()
        selectedPoint = NO_POINT
        isFinish.set(false)
    }

    /**
     * Both line lists start with the same lines; lineTrues stays whole for painting the figure,
     * while listLineFalse shrinks as lines are drawn.
     */
    fun setData(listPercentPoint: List<PositionPoint>, listLineTrue: List<LineTrue>) {
        if (isViewClickable.get()) return
        percentPoints.clear()
        points.clear()
        lineTrues.clear()
        listLineFalse.clear()
        percentPoints.addAll(listPercentPoint)
        lineTrues.addAll(listLineTrue)
        listLineFalse.addAll(listLineTrue)
    }

    /**
     * linePathColor paints the figure's lines (paintTrue), linePassColor paints the lines the
     * player draws (paintLine), and radiusThickness sets both stroke widths.
     */
    private fun configurePaint(
        linePathColor: Int,
        linePassColor: Int,
        sizeOfCircles: Float,
        radiusThickness: Float,
        circleColor: Int,
    ) {
        circleRadius = sizeOfCircles
        paintLine.strokeWidth = radiusThickness
        paintTrue.strokeWidth = radiusThickness
        paintLine.color = linePassColor
        paintTrue.color = linePathColor
        paintPoint.color = circleColor

        // Clearing the lock here is why setLevel calls applyColors before setData; otherwise a
        // locked view would skip the new level's data.
        isViewClickable.set(false)
    }

    fun applyColors(radiusCircle: Float, uniqueRadius: Float) = applyColors(this, radiusCircle, uniqueRadius)

    /**
     * Shows the figure of [level] from scratch, with the play screen's sizes.
     */
    fun setLevel(level: OneLineLevel) {
        // The order matters: the state is cleared, then the paints are set and the lock is
        // released, then the data is loaded, and only then is a redraw asked for.
        reset()
        isCompleted = false
        applyColors(32.0f, 23.0f)
        setData(level.quest.points, level.quest.lines)
        invalidate()
    }

    companion object {
        // No point selected; a real point can't sit at these coordinates.
        private val NO_POINT = Point(Int.MIN_VALUE, Int.MIN_VALUE)

        /**
         * Uses the resource colours: line_color for the figure, green_light for drawn lines and
         * green for the point circles, with the given circle radius and stroke width. setLevel
         * passes 32 and 23.
         */
        @JvmStatic
        fun applyColors(
            drawOneLineView: DrawOneLineView,
            radiusCircle: Float,
            uniqueRadius: Float,
        ) {
            drawOneLineView.configurePaint(
                linePathColor = ResourcesCompat.getColor(
                    drawOneLineView.resources,
                    R.color.line_color,
                    null
                ),
                linePassColor = ResourcesCompat.getColor(
                    drawOneLineView.resources,
                    R.color.green_light,
                    null
                ),
                sizeOfCircles = radiusCircle,
                radiusThickness = uniqueRadius,
                circleColor = ResourcesCompat.getColor(drawOneLineView.resources, R.color.green, null)

            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: a point at (0.5, 0.25) in an 800×1200 view becomes (400, 300); the pixel values
        // are cut to whole numbers.
        if (points.isEmpty()) {
            for (percent in percentPoints) {
                val x = percent.x * this.measuredWidth
                val y = percent.y * this.measuredHeight
                points.add(Point(x.toInt(), y.toInt()))
            }
        }

        // The whole figure is painted first, so the drawn lines below cover it.
        for (lineTrue in lineTrues) {

            canvas.drawLine(
                points[lineTrue.firstPoint].x.toFloat(),
                points[lineTrue.firstPoint].y.toFloat(),
                points[lineTrue.secondPoint].x.toFloat(),
                points[lineTrue.secondPoint].y.toFloat(),
                paintTrue
            )

        }

        for (lastLine in listLastLine) {

            canvas.drawLine(
                lastLine.startX,
                lastLine.startY,
                lastLine.endX,
                lastLine.endY,
                paintLine
            )
        }

        // The just-matched line is also in listLastLine; this repeats it on top until the next
        // touch-down zeroes it.
        if (startX != 0f && endX != 0f && !isFinish.get()
        ) {

            canvas.drawLine(
                startX,
                startY,
                endX,
                endY,
                paintLine
            )
        }

        if (selectedPoint != NO_POINT && !isFinish.get() && isTouchDraw.get()) {

            canvas.drawLine(
                selectedPoint.x.toFloat(),
                selectedPoint.y.toFloat(),
                currentX,
                currentY,
                paintLine
            )

        }
        // Circles are painted last, so they sit on top of every line.
        if (points.size > 0) {
            for (point in points) {
                canvas.drawCircle(
                    point.x.toFloat(),
                    point.y.toFloat(),
                    circleRadius,
                    paintPoint
                )
            }
        }

        // The win and lose checks run only while a game is running and some data has been loaded.
        if (isFinish.get() || lineTrues.isEmpty() || percentPoints.isEmpty()) return

        // a remaining line that starts or ends at the selected point
        val pointUnique = listLineFalse.firstOrNull {
            it.firstPoint == points.indexOf(selectedPoint) || it.secondPoint == points.indexOf(
                selectedPoint
            )
        }

        // Every line is drawn: the result is reported once, because isFinish now stops later
        // checks.
        if (listLineFalse.isEmpty()) {
            this.isFinish.set(true)
            isCompleted = true
            listener?.onConfirm()
            return
        }
        // A tip with no remaining line means the stroke cannot go on, so the game is lost; with no
        // point selected, nothing is decided yet.
        if (pointUnique == null && selectedPoint != NO_POINT) {
            isFinish.set(true)
            isCompleted = false
            listener?.onCancel()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch for other views while drawing is off.
        if (!enableDraw) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouchDraw.set(true)
                startX = 0f
                startY = 0f
                endX = 0f
                endY = 0f
                downX = event.x
                downY = event.y

                currentX = event.x
                currentY = event.y
                // The first point whose hit box holds the touch becomes the start; nothing changes
                // if a point is already selected, so a new touch continues the same path.
                for (point in points.indices) {
                    if (selectedPoint == NO_POINT && abs(downX - points[point].x) < touchRadius && abs(
                            downY - points[point].y
                        ) < touchRadius
                    ) {
                        selectedPoint = points[point]
                    }
                }
                invalidate()
            }

            // Each move can take a line as soon as the finger reaches a point, so one drag can
            // draw several lines in a row.
            MotionEvent.ACTION_MOVE -> {
                currentX = event.x
                currentY = event.y
                checkDifferencePointXY(true)
                invalidate()
            }

            // The final check with isMove false is the only one that may drop a start point with
            // no drawn line.
            MotionEvent.ACTION_UP -> {
                checkDifferencePointXY(false)
                isTouchDraw.set(false)
                invalidate()
            }
        }

        return true
    }

    fun setBigSizeDraw(touchSize: Int) {
        this.touchRadius = touchSize.toFloat()
    }

    fun setEnableDraw(enableDraw: Boolean) {
        this.enableDraw = enableDraw
    }

    fun setListener(listener: TileCallback) {
        this.listener = listener
    }
}
