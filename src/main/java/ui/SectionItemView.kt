/*
 * Lays out one list row in Compose: an optional leading icon, a text column with a label and an
 * optional description, and an optional trailing icon, spaced 16dp apart. Both icons use the same
 * tint and have no content description, so they are treated as decorative.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme.colors
import ui.theme.fonts

@Composable
fun SectionItemView(
    label: String,
    description: String? = null,
    iconResId: Int? = null,
    tailIconResId: Int? = null,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    tint: Color = colors.primary.gray80,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = verticalAlignment
    ) {
        if (iconResId != null) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                tint = tint
            )
        }

        // A weight of 1f gives the text column all the width the icons leave, which pushes the
        // trailing icon to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(label, style = fonts.subtitle1)

            // Null and empty descriptions are both skipped, so no blank caption adds a 4dp gap
            // under the label.
            if (!description.isNullOrEmpty()) {
                Text(description, style = fonts.caption)
            }
        }

        if (tailIconResId != null) {
            Icon(
                painter = painterResource(tailIconResId),
                contentDescription = null,
                tint = tint
            )
        }
    }
}
