/*
 * Builds an outline of an arrow pointing right, with a flat top and bottom, a triangular point on
 * the right and rounded corners on the left. The path is traced clockwise from the top-left, then
 * closed and handed to Compose as a generic outline.
 */
package ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class RightArrowShape(private val cornerRadius:Dp) : Shape {

    override fun createOutline( size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val tailWidth = 7.dp
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val tailWidthPx = with(density) { tailWidth.toPx() }
        val halfWidthSize = size.height
        // The point is added beyond the given size, so the tip sits tailWidth past the right edge;
        // at density 1 with a 100 by 40 size, the straight edges end at x 100 and the tip is at
        // (107, 20).
        val width = size.width + tailWidthPx
        val path = Path()
        path.reset()
        path.moveTo(cornerRadiusPx, 0f)
        path.lineTo(width - tailWidthPx, 0f)
        path.lineTo(width, halfWidthSize / 2)
        path.lineTo(width - tailWidthPx, halfWidthSize)
        path.lineTo(cornerRadiusPx, halfWidthSize)
        // Bottom-left rounded corner
        path.arcTo(
            Rect(
                left = 0f,
                top = halfWidthSize - cornerRadiusPx,
                right = cornerRadiusPx,
                bottom = halfWidthSize
            ),
            90f,
            90f,
            false
        )

        // Left side
        path.lineTo(0f, cornerRadiusPx)

        // Top-left rounded corner
        path.arcTo(
            Rect(
                left = 0f,
                top = 0f,
                right = cornerRadiusPx,
                bottom = cornerRadiusPx
            ), 180f, 90f, false
        )
        path.close()
        return Outline.Generic(path)
    }

}
