/*
 * Builds a speech-bubble outline: a rounded body from two half-ellipse arcs, with a triangular tip
 * pointing down from the bottom center. The body fills the width and all height except the tip.
 */
package ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class DownBubbleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val tipSize = with(density) { 8.dp.toPx() } // размер "носика"
        val path = Path().apply {
            // At density 2 the tip is 16px, so a 100px-tall shape gets an 84px body.
            val height = size.height - tipSize  // вычитаем высоту хвостика

            // Левая полукруглая часть
            reset()
            moveTo(0f, 0f)
            // The left half-ellipse runs bottom to top, and the next arc joins it with a straight
            // top edge.
            arcTo(Rect(Offset(0f, 0f), Size(size.width / 2, height)), 90f, 180f, true)
            // Правая полукруглая часть
            arcTo(Rect(Offset(size.width / 2, 0f), Size(size.width / 2, height)), 270f, 180f, false)

            // The tip is a separate triangle, tipSize wide, with its apex at full height.
            moveTo(size.width / 2 - tipSize / 2, height)
            lineTo(size.width / 2, size.height)
            lineTo(size.width / 2 + tipSize / 2, height)
            close()
        }
        return Outline.Generic(path)
    }
}
