/*
 * Draws a borderless, circular button for the map screen, with an optional icon and an optional
 * one-line bold label. Clicks go straight to the caller. Colours and a fixed elevation are built
 * first and handed to OutlinedButton. Inside the button, the -1 icon sentinel and a null label
 * decide which pieces appear.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ui.theme.colors
import ui.theme.fonts

@Composable
fun MapButtonView(
    modifier: Modifier = Modifier,
    iconRes: Int = -1,
    iconTintColor: Color = Color.Unspecified,
    label: String? = null,
    labelColor: Color = colors.primary.gray,
    backgroundColor: Color = colors.base.white,
    shape: Shape = CircleShape,
    contentPadding: PaddingValues = PaddingValues(12.dp, 0.dp),
    elevation: Dp = 8.dp,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {

    // The first positional argument is the background colour, so this outlined-style button gets a
    // solid fill.
    val buttonColors = ButtonDefaults.outlinedButtonColors(backgroundColor)
    // The same elevation is used for every state, so the button keeps its shadow when pressed or
    // disabled.
    val buttonElevation = ButtonDefaults.elevation(
        defaultElevation = elevation,
        pressedElevation = elevation,
        disabledElevation = elevation,
    )

    // Passing border = null removes the outline that OutlinedButton normally draws.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = buttonElevation,
        shape = shape,
        border = null,
        colors = buttonColors,
        contentPadding = contentPadding
    ) {
        // -1 means no icon; any other value must be a drawable resource id, because
        // painterResource loads it directly.
        if (iconRes != -1)
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = iconTintColor
            )
        // With iconRes = -1 and label = null the button has no content. With both present, the
        // label gets an 8.dp gap after the icon, and 0.dp when there is no icon.
        if (label != null)
            Text(
                text = label,
                modifier = Modifier.padding(start = if (iconRes != -1) 8.dp else 0.dp),
                maxLines = 1,
                style = fonts.body2.copy(color = labelColor, fontWeight = FontWeight.Bold)
            )
    }
}
