/*
 * Draws a rounded-rectangle border around a MaterialButtonToggleGroup and switches it between a
 * default look and an error look. Init reads colors, stroke widths and the corner radius into
 * nullable fields. Drawing force-unwraps these fields, so they must be set before the first draw.
 * Setting showError stores the flag and invalidates the view, and each draw picks the paint color
 * and stroke width from that flag. setWillNotDraw(false) is needed, or the group would skip
 * onDraw.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.button.MaterialButtonToggleGroup
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import su.galrivex.cargoes.hansolofranchise.utils.R

class ButtonToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButtonToggleGroup(context, attrs, defStyleAttr) {

    private var paint: Paint = Paint()

    private var _showError: Boolean? = null

    /**
     * Reads and writes _showError and calls invalidate on every set, so any change redraws the
     * border. Init sets it to the XML value, or false when none is given.
     */
    var showError: Boolean? by object : ReadWriteProperty<Any?, Boolean?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean? = _showError

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean?) {
            _showError = value
            invalidate()
        }
    }

    private var defaultColor: Int? = null
    private var errorColor: Int? = null
    private var borderStrokeWidth: Float? = null
    private var borderErrorStrokeWidth: Float? = null
    private var radiusCorner: Float? = null

    init {
        // Styled attributes are read even without an attribute set, because the values read
        // below are dereferenced with !! during init and drawing.
        attrs.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ButtonToggleGroup,
                defStyleAttr,
                0
            )

            showError = typedArray.getBoolean(
                R.styleable.ButtonToggleGroup_showError, false
            )

            defaultColor = typedArray.getColor(
                R.styleable.ButtonToggleGroup_defaultBorderColor,
                0
            )

            errorColor = typedArray.getColor(
                R.styleable.ButtonToggleGroup_errorBorderColor,
                0
            )

            borderStrokeWidth = typedArray.getDimension(
                R.styleable.ButtonToggleGroup_borderStrokeWidth,
                0f
            )

            borderErrorStrokeWidth = typedArray.getDimension(
                R.styleable.ButtonToggleGroup_borderErrorStrokeWidth,
                0f
            )

            radiusCorner = typedArray.getDimension(
                R.styleable.ButtonToggleGroup_cornerRadius,
                0f
            )

            typedArray.recycle()
        }

        paint.apply {
            style = Paint.Style.STROKE
            // Starts from the default width. A missing attribute gives 0, which Paint draws as a
            // one-pixel hairline.
            strokeWidth = borderStrokeWidth!!
            isAntiAlias = true
        }

        setWillNotDraw(false)
    }

    /**
     * Left and top are inset by half the stroke width for the current flag, so the stroke,
     * centered on the edge, stays inside the view. Right and bottom always subtract the full
     * default width. Example: width 200, default width 2, error width 4, error shown gives left 2
     * and right 198. A null flag gives an inset of 0.
     */
    private fun drawRect(): RectF = RectF(
        _showError?.let { if (it) borderErrorStrokeWidth!! else borderStrokeWidth!! }?.let { it / 2 }
            ?: 0f,
        _showError?.let { if (it) borderErrorStrokeWidth!! else borderStrokeWidth!! }?.let { it / 2 }
            ?: 0f,
        width.toFloat() - borderStrokeWidth!!,
        height.toFloat() - borderStrokeWidth!!
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color

        // When the flag is null, the color and width stay as the previous draw or init left them.
        // After init's default, that color is the Paint default.
        _showError?.let { isError ->
            if (isError) {
                paint.color = errorColor!!
                paint.strokeWidth = borderErrorStrokeWidth!!
            } else {
                paint.color = defaultColor!!
                paint.strokeWidth = borderStrokeWidth!!
            }
        }

        // The same radius is used for both the x and y corners.
        canvas.drawRoundRect(
            drawRect(),
            radiusCorner!!,
            radiusCorner!!,
            paint
        )
    }
}
