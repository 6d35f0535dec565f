package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import ui.theme.fonts
import ui.theme.greyIcon

// Lays out a row with a title text and a hint icon button, followed by the value text.
// Clicking the hint calls back with the resource header.
@Composable
fun TextItemWithHint(
    title: String,
    value: String,
    hint: String,
    onHintClick: (ResourceHeader) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes before this padding, so the 16dp insets apply inside whatever
    // size or placement the caller sets.
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 4dp bottom padding also separates the title from the value text below.
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = fonts.caption
            )

            // Padding comes before size, so the glyph stays 16dp and the slot is 34dp wide
            // (8+2+16+8) and 32dp tall.
            IconButton(
                onClick = { onHintClick(ResourceHeader(title, value, hint)) },
                modifier = Modifier.padding(8.dp)
                    .padding(start = 2.dp).size(16.dp)
            ) {
                Icon(
                    painter = painterResource("drawable/info.xml"),
                    tint = greyIcon, contentDescription = null
                )
            }
        }
        Text(
            text = value,
            style = fonts.body2
        )
    }
}
