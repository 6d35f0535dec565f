/*
 * Modifier extensions for clicks without visual feedback, an animated shimmer for loading
 * placeholders, and a blurred shadow. Both shimmer and shadow paint in drawBehind, so they sit
 * under the element's own content. Shimmer uses composed, so each element gets its own infinite
 * animation. Its colors come from the theme's colors object.
 */
package ui

import android.graphics.BlurMaskFilter
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.colors

/**
 * Click without ripple or any other indication.
 */
fun Modifier.clickableWithoutEffect(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)

/**
 * Loading placeholder: a light band sweeps across the element again and again.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // Progress runs linearly from -1 to 2 every 1200 ms, then jumps back to -1 and repeats.
    val progress = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = -1f,
        targetValue = 2f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmer progress"
    )
    drawBehind {
        // For a width of 200, bandStart moves from -200 to 400 and the gradient spans
        // bandStart±100. At both ends the band lies wholly outside the element, which then shows
        // plain gray16, so the restart jump is not visible.
        val bandStart = size.width * progress.value
        // The gradient runs diagonally from top to bottom, and beyond its end points the edge
        // color fills the rest.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(colors.primary.gray16, colors.primary.gray8, colors.primary.gray16),
                start = Offset(bandStart - size.width / 2, 0f),
                end = Offset(bandStart + size.width / 2, size.height)
            )
        )
    }
}

/**
 * Blurred shadow drawn behind the element, shifted by [offsetX] and [offsetY].
 */
fun Modifier.customShadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        // The blur mask is set on the framework paint, which accepts a mask filter.
        paint.asFrameworkPaint().apply {
            this.color = color.toArgb()
            // With zero blur no mask is set, and the shadow is a sharp rounded rectangle.
            if (blurRadius > 0.dp) {
                maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
        }
        // Spread grows the rectangle on every side, and then the offset shifts it. For example,
        // with 100×50 px, spread 4 and offsetX 2, left is -2 and right is 106.
        val spreadPx = spread.toPx()
        canvas.drawRoundRect(
            left = offsetX.toPx() - spreadPx,
            top = offsetY.toPx() - spreadPx,
            right = size.width + offsetX.toPx() + spreadPx,
            bottom = size.height + offsetY.toPx() + spreadPx,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint
        )
    }
}
