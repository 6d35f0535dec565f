/*
 * Builds the outline of a speech bubble whose tail sticks out from the top-right corner. The body
 * is a rectangle narrowed by the tail width. The tail's slanted edge runs from the shape's
 * top-right corner back into the body's right edge, and quarter arcs round the other three
 * corners.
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

class RightBubbleShape: Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val radiusDp = 6.dp
        val tailWidthDp = 12.dp
        val radius = with(density) { radiusDp.toPx() }
        val tailWidth = with(density) { tailWidthDp.toPx() }
        val path = Path()
        // At density 1 and width 200, the body's right edge is at x 188, and the tail's slant
        // drops 12px while moving 12px left, giving a 45 degree edge.
        val rightEdge = size.width - tailWidth
        path.reset()
        path.moveTo(radius, 0f)
        path.lineTo(size.width, 0f) // Top Right
        path.lineTo(rightEdge, tailWidth) // Inner Tail Pointer
        // The right edge only runs downward when the height is more than 18dp, which is the tail
        // height plus the corner radius.
        path.lineTo(rightEdge, size.height - radius) // Bottom of Tail
        path.arcTo(
            rect = Rect(
                offset = Offset(rightEdge - radius, size.height -radius),
                size = Size(radius, radius)
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        path.lineTo(rightEdge - radius, size.height)
        path.arcTo(
            rect = Rect(
                offset = Offset(0f, size.height - radius),
                size = Size(radius, radius)
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        ) // Bot-left Corner
        path.lineTo(0f, radius)
        path.arcTo(
            rect = Rect(
                offset = Offset(0f, 0f),
                size = Size(radius, radius)
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false,
        )
        path.close()
        return Outline.Generic(path)
    }
}
