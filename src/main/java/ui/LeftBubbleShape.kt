/*
 * Builds a bubble outline whose body spans from a left inset to the right edge, with rounded right
 * and bottom-left corners and a pointed tail reaching the top-left corner. createOutline traces
 * one closed path from (0, 0) around the shape and wraps it as a generic outline, scaling to any
 * layout size while ignoring layoutDirection.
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

class LeftBubbleShape : Shape {
    override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
    ): Outline {
        // Each arc sits in a square of this side, so the visible corner radius is half of it, 3
        // dp.
        val negotiatedRadius = with(density) { 6.dp.toPx() }
        // Horizontal inset of the body from the left edge, and the height at which the tail meets
        // the body's left side.
        val nippleSpading = with(density) { 12.dp.toPx() }
        // Left edge of the top-right arc's square; at density 1 and a width of 200 px this is 194
        // px.
        val nipplePosition = size.width - negotiatedRadius

        val bubble =
                Path().apply {
                    reset()

                    // top left
                    moveTo(0f, 0f)

                    // top right
                    lineTo(nipplePosition, 0f)
                    // Quarter arc from the top of its square round to its right side; with
                    // forceMoveTo false it joins the current point by a line and ends at (width,
                    // radius / 2).
                    arcTo(
                            rect =
                                    Rect(
                                            Offset(nipplePosition, 0f),
                                            Size(negotiatedRadius, negotiatedRadius)
                                    ),
                            startAngleDegrees = 270f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                    )

                    // bottom right
                    lineTo(size.width, size.height - negotiatedRadius)
                    // The preceding line stops half a radius above this arc's start, and the arc
                    // bridges that gap with a straight segment before curving to the bottom edge.
                    arcTo(
                            rect =
                                    Rect(
                                            Offset(nipplePosition, size.height - negotiatedRadius),
                                            Size(negotiatedRadius, negotiatedRadius)
                                    ),
                            startAngleDegrees = 0f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                    )

                    // bottom left
                    lineTo(nippleSpading + negotiatedRadius, size.height)
                    // Runs from the bottom to the left of its square, ending at (nippleSpading,
                    // height - radius / 2), the left side of the body.
                    arcTo(
                            rect =
                                    Rect(
                                            Offset(
                                                    nippleSpading,
                                                    size.height - negotiatedRadius
                                            ),
                                            Size(negotiatedRadius, negotiatedRadius)
                                    ),
                            startAngleDegrees = 90f,
                            sweepAngleDegrees = 90f,
                            forceMoveTo = false
                    )

                    // nipple
                    lineTo(nippleSpading, nippleSpading)
                    // The diagonal back to the origin forms the tail, whose upper side is the
                    // path's first top-edge segment.
                    lineTo(0f, 0f)

                    close()
                }

        return Outline.Generic(bubble)
    }
}
