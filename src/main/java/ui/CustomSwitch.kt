/*
 * Draws a toggle switch on a Canvas as a rounded track plus a round thumb. The track color depends
 * on enabled and checked, and the thumb's x offset animates between two pixel positions. The
 * switch keeps no checked state of its own: a click only calls onClick, so the caller must flip
 * checked for the thumb to move.
 */
package ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.colors

/**
 * When enabled is false, clicks are switched off and the track uses disabledTrackColor, but the
 * thumb still follows checked.
 */
@Composable
fun CustomSwitch(
    width: Dp = 44.dp,
    height: Dp = 22.dp,
    checked: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    thumbColor: Color = colors.base.white,
    thumbRadius: Dp = 18.dp,
    trackPaddingHorizontal: Dp = 2.dp,
    checkedTrackColor: Color = colors.semantic.green,
    uncheckedTrackColor: Color = colors.primary.gray40,
    disabledTrackColor: Color = colors.primary.gray64,

    ) {

    val density = LocalDensity.current
    // The target is the thumb's left edge in pixels. With defaults, checked gives 44 - 18 - 2 =
    // 24dp and unchecked gives 2dp, so the thumb covers 24 to 42dp or 2 to 20dp.
    val thumbPosition by animateFloatAsState(
        targetValue = if (checked) with(density) { (width - thumbRadius - trackPaddingHorizontal).toPx() }
        else with(density) { trackPaddingHorizontal.toPx() }
    )
    // thumbRadius sets the oval's full width and height, and with defaults the thumb sits (22 -
    // 18) / 2 = 2dp from the top.
    Canvas(
        modifier = Modifier
            .size(width, height)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null, // для убирания тени при нажатии
                enabled = enabled,
                onClick = { onClick() }
            ),
        onDraw = {
            val top = 0f
            val bottom = size.height
            val r = thumbRadius.toPx()
            val cornerRadius = CornerRadius(r, r)

            val thumbCenterY = (bottom - top - r) / 2   // верхний край шарика по Y

            drawRoundRect(
                color = if(!enabled)disabledTrackColor else if (checked) checkedTrackColor else uncheckedTrackColor,
                size = size,
                cornerRadius = cornerRadius,
            )

            drawOval(
                color = thumbColor,
                topLeft = Offset(x = thumbPosition, y = thumbCenterY),
                size = Size(width = r, height = r)
            )

        }
    )
}
