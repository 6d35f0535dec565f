/*
 * Shows a single-line search bar that cannot be edited: an optional leading icon, then text,
 * spaced 8 dp and centred vertically. The text is cut with an ellipsis when it is too long.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun MapSearchView(
    modifier: Modifier = Modifier,
    valueText: String? = null,
    hintText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon the text is the only child, so the 8 dp gap does not apply and the text
        // starts at the row's edge.
        leadingIcon?.invoke()

        // Falls back to the hint when no value has been entered
        val currentText = valueText.orEmpty().ifEmpty { hintText.orEmpty() }

        // Value and hint share this one colour, so the two look the same on screen.
        val color = colors.primary.gray40
        Text(
            text = currentText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = fonts.body1.copy(color = color)
        )
    }
}
