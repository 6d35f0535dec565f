/*
 * Draws an indeterminate loading spinner made of three concentric, partly open arcs in one colour
 * that spin without end. One infinite transition drives two angles, and each arc is drawn inside a
 * rotate block tied to one of them. The inner and outer arcs therefore turn one way, while the
 * middle arc turns the other way at a different speed. Every size, stroke and offset comes from
 * the canvas size, so the whole figure scales with the radius argument.
 */
package ui

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.colors

/**
 * Renders the spinner with all default arguments for the IDE preview.
 */
@Preview
@Composable
fun previewPB() {
    ProgressBar()
}

/**
 * The radius value is passed to size(), so it becomes the full width and height of the box, not
 * half of it; with the default 50dp the spinner is 50dp across.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    radius: Dp = 50.dp,
    color: Color = colors.primary.gray80
) {
    Box(
        modifier = modifier.size(radius),
        contentAlignment = Alignment.Center
    ) {

        val infiniteTransition: InfiniteTransition = rememberInfiniteTransition()

        // Runs clockwise from 0 to 360 degrees every 2 seconds; since 360 and 0 are the same
        // angle, restarting the cycle shows no jump.
        val angle1 by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(2000, easing = LinearEasing)
            )
        )

        // Counts down from 360 to 0 over 3 seconds, so its arcs turn counterclockwise and more
        // slowly than the middle ring.
        val angle2 by infiniteTransition.animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(3000, easing = LinearEasing)
            )
        )

        Canvas(modifier = Modifier.fillMaxSize()) {
            // Every ring uses this stroke width; on a 50px canvas it is about 3.85px.
            val strokeWeight = size.width / 13f

            // Each ring's box is a fraction of the canvas, centred by shifting it by half the
            // leftover space; on a 50px canvas the inner ring is 8.5px wide at offset 20.75px. Its
            // 280 degree sweep leaves an 80 degree gap.
            val ring1Size = size * 0.17f
            rotate(degrees = angle2, pivot = center) {
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 280f,
                    useCenter = false,
                    topLeft = Offset(
                        (size.width - ring1Size.width) / 2f,
                        (size.height - ring1Size.height) / 2f
                    ),
                    size = ring1Size,
                    style = Stroke(width = strokeWeight,
                        cap = StrokeCap.Round)
                )

            }
            val ring2Size = size * 0.425f
            rotate(degrees = angle1, pivot = center) {
                drawArc(
                    color = color,
                    startAngle = -90f,
                    sweepAngle = 270f,
                    useCenter = false,
                    topLeft = Offset(
                        (size.width - ring2Size.width) / 2f,
                        (size.height - ring2Size.height) / 2f
                    ),
                    size = ring2Size,
                    style = Stroke(width = strokeWeight,
                        cap = StrokeCap.Round)
                )
            }

            // This ring is 0.77 of the width, and half the stroke adds to each side, so it reaches
            // about 0.42 of the width from the centre and stays inside the canvas.
            val ring3Size = size * 0.77f
            rotate(degrees = angle2, pivot = center) {
                drawArc(
                    color = color,
                    startAngle = 60f,
                    sweepAngle = 320f,
                    useCenter = false,
                    topLeft = Offset(
                        (size.width - ring3Size.width) / 2f,
                        (size.height - ring3Size.height) / 2f
                    ),
                    size = ring3Size,
                    style = Stroke(width = strokeWeight,
                        cap = StrokeCap.Round)
                )
            }
        }
    }
}
