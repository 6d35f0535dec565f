/*
 * Draws a themed Material button whose colors and outline come from a MonoButtonColor variant,
 * with optional leading and trailing icons around a centered label. When isLoading is set, a
 * Loader is stacked over the content inside the same Box, and clicks are swallowed. Loader takes
 * the same variant so its translucent background and spinner match the button. The preview renders
 * a loading Ghost button.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun MonoButton(
    modifier: Modifier = Modifier,
    minHeight: Dp = 48.dp,
    text: String?,
    onClick: () -> Unit,
    textStyle: TextStyle = fonts.button,
    isLoading: Boolean = false,
    color: MonoButtonColor = MonoButtonColor.Primary,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small,
    contentPadding: PaddingValues = PaddingValues(16.dp, 12.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    leadingIcon: @Composable() (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable() (RowScope.() -> Unit)? = null,
) {
    // For Blue, Red and the variant colored from colors.other, the disabled background keeps the
    // variant color while loading, so disabling the button during loading does not flash gray
    // under the overlay. Primary, Secondary and Ghost fall back to gray16 whenever disabled.
    val buttonColors = when (color) {
        MonoButtonColor.Primary -> ButtonDefaults.buttonColors(
            backgroundColor = colors.base.yellow,
            contentColor = colors.primary.gray,
            disabledBackgroundColor = colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )

        MonoButtonColor.Secondary -> ButtonDefaults.buttonColors(
            backgroundColor = colors.primary.gray16,
            contentColor = colors.primary.gray,
            disabledBackgroundColor = colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )

        MonoButtonColor.Ghost -> ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = colors.primary.gray,
            disabledBackgroundColor = colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )

        MonoButtonColor.Blue -> ButtonDefaults.buttonColors(
            backgroundColor = colors.semantic.blue,
            contentColor = colors.base.white,
            disabledBackgroundColor = if (isLoading) colors.semantic.blue else colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )

        MonoButtonColor.Red -> ButtonDefaults.buttonColors(
            backgroundColor = colors.semantic.red,
            contentColor = colors.base.white,
            disabledBackgroundColor = if (isLoading) colors.semantic.red else colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )

        MonoButtonColor.Sber -> ButtonDefaults.buttonColors(
            backgroundColor = colors.other.sber,
            contentColor = colors.base.white,
            disabledBackgroundColor = if (isLoading) colors.other.sber else colors.primary.gray16,
            disabledContentColor = colors.primary.gray64
        )
    }

    // Only Ghost gets an outline, because its background is transparent and it would otherwise
    // have no visible edge. The outline is gray40 when enabled and gray16 when disabled. Every
    // other variant passes null, meaning no border.
    val stroke = when (color) {
        MonoButtonColor.Ghost -> BorderStroke(
            width = 1.dp,
            color = if (enabled) colors.primary.gray40 else colors.primary.gray16
        )

        else -> null
    }

    // The button's own contentPadding is zero, and contentPadding is applied to the inner Row
    // instead. That way the Loader's fillMaxSize covers the whole button surface, not just the
    // padded area. Elevation is null, so no variant casts a shadow.
    Button(
        onClick = {
            // Clicks are ignored while the loader is shown
            if (!isLoading) onClick()
        },
        modifier = modifier.height(minHeight),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        border = stroke,
        colors = buttonColors,
        contentPadding = PaddingValues(0.dp)
    ) {
        // The Box stacks the Row and the Loader. The Loader is declared after the Row, so it is
        // drawn on top of it.
        Box(contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icons are invoked with the Row as receiver, so they can use RowScope modifiers.
                // The spacing between icon and text comes from horizontalArrangement, which is
                // spacedBy(8.dp) by default.
                leadingIcon?.invoke(this)
                // Any color in textStyle is replaced by the button's content color for the current
                // enabled state, so the label follows the variant. For example, a disabled Primary
                // button shows gray64 text.
                val finalTextStyle =
                    textStyle.copy(color = buttonColors.contentColor(enabled).value)
                Text(
                    text = text ?: "",
                    style = finalTextStyle,
                    textAlign = TextAlign.Center
                )
                trailingIcon?.invoke(this)
            }

            if (isLoading) {
                Loader(color)
            }
        }
    }
}

@Composable
fun Loader(buttonColor: MonoButtonColor) {
    // The overlay is drawn at 0.89 alpha, which mostly hides the label underneath. Ghost uses
    // white rather than transparent so that its label is still covered.
    val backgroundColor = when (buttonColor) {
        MonoButtonColor.Primary -> colors.base.yellow
        MonoButtonColor.Secondary -> colors.primary.gray16
        MonoButtonColor.Ghost -> colors.base.white
        MonoButtonColor.Blue -> colors.semantic.blue
        MonoButtonColor.Red -> colors.semantic.red
        MonoButtonColor.Sber -> colors.other.sber
    }

    // The gray spinner is used on the light variants, and white on the colored ones, matching each
    // variant's contentColor.
    val spinnerColor = when (buttonColor) {
        MonoButtonColor.Primary -> colors.primary.gray
        MonoButtonColor.Secondary -> colors.primary.gray
        MonoButtonColor.Ghost -> colors.primary.gray
        else -> colors.base.white
    }

    // The Box aligns content TopStart, but the spinner overrides this with its own align(Center)
    // modifier.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor.copy(alpha = 0.89f)),
        contentAlignment = Alignment.TopStart
    ) {
        ProgressBar(
            modifier = Modifier.align(Alignment.Center),
            radius = 24.dp,
            color = spinnerColor
        )
    }
}

/**
 * Shows the Ghost loading state on a gray8 background, so both the white overlay and the outline
 * stay visible.
 */
@Preview
@Composable
fun MonoButtonPreview() {
    Box(
        modifier = Modifier
            .background(colors.primary.gray8)
            .padding(40.dp)
    ) {
        MonoButton(
            text = "Hello",
            onClick = {},
            isLoading = true,
            color = MonoButtonColor.Ghost,
        )
    }
}
