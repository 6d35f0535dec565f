/*
 * Draws a fixed error block: a red alert icon, centred vertically beside two stacked lines of
 * text, a failure heading and a try-again hint. The only parameter is a modifier applied to the
 * outer row, so callers can set size, padding and placement but not the content. The icon has no
 * content description, leaving the texts to carry the message for accessibility.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

@Composable
fun BlockErrorView(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_alert_triangle_accent_red_32),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // The heading overrides its style colour with gray80, while the caption keeps its theme
        // colour; 4dp separates them.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            content = {
                Text(
                    text = stringResource(R.string.error_failed_load_data),
                    style = fonts.subtitle1.copy(color = colors.primary.gray80)
                )
                Text(
                    text = stringResource(R.string.error_error_occurred_try_again_later),
                    style = fonts.caption
                )
            }
        )
    }
}
