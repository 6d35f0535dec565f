/*
 * Draws a pill-shaped chip: a row with optional leading content, a text label and optional
 * trailing content. Selection swaps between a filled blue background with white text and a tinted
 * blue background with blue text. Disabling dims the chip and turns off clicks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ChipItemView(
        label: String,
        enabled: Boolean = true,
        selected: Boolean = false,
        leading: (@Composable () -> Unit)? = null,
        trailing: (@Composable () -> Unit)? = null,
        onClick: () -> Unit
) {
    val backgroundColor: Color =
            if (selected) colors.semantic.blue else colors.semantic.blue16
    val textColor: Color =
            if (selected) colors.base.white else colors.semantic.blue
    // Order matters here. Clip comes before clickable and background, so both the ripple and the
    // fill follow the 24dp rounded shape. Alpha 0.7 marks the disabled state, while
    // clickable(enabled = false) ignores taps.
    val modifier =
            Modifiers.modifierWrapContentSize
                    .height(32.dp)
                    .alpha(if (enabled) 1f else .7f)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable(enabled = enabled, onClick = onClick)
                    .background(backgroundColor)

    // Padding is applied after background, so it sits inside the coloured pill. With the height
    // fixed at 32dp and 6dp top and bottom, the content gets 20dp.
    Row(
                modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
        // Each slot is drawn only when supplied; with both null, only the label shows.
        leading?.invoke()
        Text(text = label, style = fonts.body2.copy(color = textColor))
        trailing?.invoke()
    }
}
