/*
 * A Compose field for choosing a direction: a tappable rounded row with a map-pin icon, the chosen
 * value or a hint, and a trailing button, followed by an error caption. All state comes from
 * parameters. An empty value changes the text colour, the trailing icon and the trailing action,
 * and a non-empty error adds a red border. Taps are reported through onClick and onResetClick, so
 * clearing the value is up to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DirectionItemView(
    value: String,
    hint: String,
    error: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    onResetClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: clip comes before clickable and background, so the ripple
        // and fill stay inside the rounded corners, and padding comes last so the content sits
        // inside the border.
        Row(
            modifier = Modifiers.modifierFillMaxWidth
                .height(48.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(enabled = enabled) { onClick.invoke() }
                .background(color = colors.primary.gray8)
                .then(
                    if (!error.isNullOrEmpty()) {
                        // Both null and an empty error string count as no error, so the border
                        // only appears for real error text.
                        Modifier.border(1.dp, colors.semantic.red, RoundedCornerShape(4.dp))
                    } else Modifier
                )
                .padding(horizontal = 12.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_map_pin),
                contentDescription = null,
                tint = if (enabled) colors.primary.gray else colors.primary.gray64
            )

            Text(
                text = value.takeIf { it.isNotEmpty() } ?: hint,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fonts.body1.copy(color = when {
                    // The disabled check runs first, so an empty disabled field uses gray80, not
                    // the hint colour gray64.
                    !enabled -> colors.primary.gray80
                    value.isEmpty() -> colors.primary.gray64
                    else -> colors.primary.gray
                })
            )

            IconButton(
                modifier = Modifier.size(24.dp),
                enabled = enabled,
                onClick = if (value.isEmpty()) onClick else onResetClick
            ) {
                Icon(
                    modifier = Modifier,
                    painter = painterResource(
                        id = if (value.isEmpty()) R.drawable.ic_chevron_down else R.drawable.ic_clear
                    ),
                    contentDescription = null,
                    tint = if (enabled) colors.primary.gray80 else colors.primary.gray40
                )
            }
        }

        // The caption is always composed; a null error becomes empty text.
        Text(text = error.orEmpty(), style = fonts.caption.copy(color = colors.semantic.red))
    }
}
