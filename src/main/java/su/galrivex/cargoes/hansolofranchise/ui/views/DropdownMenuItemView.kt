/*
 * Renders one dropdown menu row as an optional icon followed by a title, with taps on the whole
 * row passed to onClick.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import ui.theme.fonts

@Composable
fun DropdownMenuItemView(
    painter: Painter? = null,
    title: String,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The 180dp minimum width keeps short titles from narrowing the menu, and spacedBy only
        // adds its 16dp gap between children, so a row without an icon has no leading space.
        Row(
            modifier = Modifier.widthIn(min = 180.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null painter leaves the icon out, and Color.Unspecified draws the painter in its
            // own colors instead of tinting it with the content color.
            painter?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Text(
                text = title,
                style = fonts.body1
            )
        }
    }
}
