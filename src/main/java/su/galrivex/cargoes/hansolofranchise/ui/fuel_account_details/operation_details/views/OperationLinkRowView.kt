/*
 * Renders a text label in the body2 font, tinted the theme's semantic blue, that acts as a link:
 * tapping it hands the row's value, not the shown label, to the caller's callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.theme.colors
import ui.theme.fonts

@Composable
fun OperationLinkRowView(
    modifier: Modifier,
    displayName: String,
    value: String,
    onClick: (String) -> Unit
) {
    val style = fonts.body2.copy(color = colors.semantic.blue)
    // Remembered so one interaction source lasts across recompositions; with indication set to
    // null, taps show no ripple or highlight.
    val source = remember { MutableInteractionSource() }

    Text(
        modifier = modifier
            .clickable(
                indication = null,
                interactionSource = source
            ) {
                onClick(value)
            },
        text = displayName,
        style = style
    )
}
