/*
 * Draws a vertical dotted line down the horizontal centre of the view, using a stroked paint whose
 * path effect stamps small circles. The paint and its effect are set up once at construction, and
 * each draw rebuilds the path from the top edge to the bottom edge.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import su.galrivex.cargoes.hansolofranchise.R

class RoundedVerticalDashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        initPaint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The path is a reused field, so it is cleared first; otherwise each redraw would add
        // another segment.
        path.reset()
        setStartDrawingPoint()
        serVerticalLineToPath()
        canvas.drawPath(path, paint)
    }

    private fun serVerticalLineToPath() {
        // The control point equals the start point, so this curve is a straight vertical segment
        // at width / 2.
        path.quadTo(
            width / 2f, 0f,
            width / 2f, height.toFloat()
        )
    }

    private fun setStartDrawingPoint() {
        path.moveTo(width / 2f, 0f)
    }

    private fun initPaint() {
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = ContextCompat.getColor(context, R.color.colorGrey40)

        // Each dash is a small circle stamped along the line
        val dashPath = Path()
        dashPath.addCircle(0f, 0f, getPxByDp(DASH_RADIUS_IN_DP), Path.Direction.CCW)

        // With a 4 dp gap and a 1 dp radius, a new dot starts every 6 dp, leaving 4 dp between
        // dots.
        val advance = getPxByDp(DASH_GAP_IN_DP + DASH_RADIUS_IN_DP * 2)
        // Offsets where the first dot is stamped along the path by 3 dp.
        val phase = getPxByDp(3)
        val pathEffect: PathEffect =
            PathDashPathEffect(dashPath, advance, phase, PathDashPathEffect.Style.ROTATE)
        paint.pathEffect = pathEffect
    }

    //region Dimensions
    private fun getPxByDp(dp: Number) = convertToPx(TypedValue.COMPLEX_UNIT_DIP, dp)

    /**
     * For example, at a display density of 2, 6 dp becomes 12 px.
     */
    private fun convertToPx(unit: Int, value: Number): Float =
        TypedValue.applyDimension(unit, value.toFloat(), resources.displayMetrics)

//endregion

    private companion object {

        const val DASH_GAP_IN_DP = 4
        const val DASH_RADIUS_IN_DP = 1
    }

}
