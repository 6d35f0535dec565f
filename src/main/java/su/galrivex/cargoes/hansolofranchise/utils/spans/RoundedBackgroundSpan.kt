/*
 * Replaces the spanned text with the same text drawn on a rounded rectangle. The span is widened
 * by the padding on each side, so layout reserves room for the background.
 */
package su.galrivex.cargoes.hansolofranchise.utils.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text on a rounded rectangle, with padding on the left and right.
 */
class RoundedBackgroundSpan(
    private val backgroundColor: Int,
    private val textColor: Int,
    private val cornerRadius: Int,
    private val padding: Int
) : ReplacementSpan() {

    /**
     * fm is left untouched, so line height stays the text's own. For example, 40 px of text with
     * padding 8 reports 56.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + 2 * padding).toInt()

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Covers the full line height from top to bottom, with the width recomputed through
        // getSize.
        val rect = RectF(x, top.toFloat(), x + getSize(paint, text, start, end, null), bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        paint.color = textColor
        // Text starts after the left padding on baseline y; a null text leaves only the background
        // drawn.
        canvas.drawText(text ?: return, start, end, x + padding, y.toFloat(), paint)
    }
}
