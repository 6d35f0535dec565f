/*
 * Draws a vertical dotted line down the left edge of the draw area as a DrawScope callback, from
 * the top to the full height.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import ui.theme.colors

private object DotsDrawer : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // A zero-length dash with a round cap renders as a dot as wide as the stroke, so this
            // gives 2dp dots every 6dp.
            drawLine(
                start = Offset.Zero,
                end = Offset(0f, size.height),
                strokeWidth = 2.dp.toPx(),
                color = colors.primary.gray40,
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(0f, 6.dp.toPx())
                )
            )
        }
    }
}
