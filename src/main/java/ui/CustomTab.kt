/*
 * Shows a clickable 48dp-tall tab label centered in a Box, in white when selected and gray
 * otherwise.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun CustomTab(text: String, selected: Boolean, onClick: () -> Unit) {
    // Text color is the only sign of selection, and selected comes from the caller since onClick
    // does not change it.
    val color = if (selected) colors.base.white else colors.primary.gray64

    Box(
        modifier = Modifier
            .height(48.dp)
            .clickable(
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            style = fonts.subtitle2
        )
    }
}
