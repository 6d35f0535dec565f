/*
 * Draws an alert card whose colors and icon come from the given AlertBannerType, showing a bold
 * label, an optional caption and an optional full-width button. The type supplies the background
 * color, the icon resource and the button color.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ui.theme.Modifiers
import ui.theme.fonts

@Composable
fun AlertWithButton(
    modifier: Modifier,
    type: AlertBannerType,
    label: String,
    description: String? = null,
    buttonLabel: String? = null,
    onClick: (() -> Unit)? = null
) {
    // Clipping comes before the background so the fill takes the rounded corners, and padding
    // comes after it so the padded area is also colored.
    Column(modifier
        .clip(RoundedCornerShape(4.dp))
        .background(type.backgroundColor)
        .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = type.iconRes),
                tint = Color.Unspecified,
                contentDescription = null
            )
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                Text(
                    text = label, style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                )
                // A null or empty description both skip the caption.
                if (!description.isNullOrEmpty()) Text(text = description, style = fonts.caption)
            }
        }
        // The button appears only for a non-empty buttonLabel, even when onClick is set. With a
        // label but a null onClick, a tap does nothing.
        if (!buttonLabel.isNullOrEmpty()) {
            MonoButton(
                modifier = Modifiers.modifierFillMaxWidth,
                text = buttonLabel, onClick = { onClick?.invoke() },
                color = type.buttonColor
            )
        }
    }
}
