/*
 * Shows the placeholder for when there are no notifications: a centred column with an
 * illustration, a title and a gray description below it. The column spans the full width, takes
 * only the height of its content and puts 16dp between each of its three children.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

@Composable
fun NotificationsEmptyView() {
    // Padding comes first in the modifier chain, so the full-width content is inset by 32dp on
    // each side and 24dp top and bottom.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 32.dp,
                vertical = 24.dp,
            )
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_nothing_found),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.label_notifications_title),
            textAlign = TextAlign.Center,
            style = fonts.h6,
        )
        // copy keeps the rest of the body2 style and replaces only its colour with gray80.
        Text(
            text = stringResource(R.string.label_notifications_description),
            textAlign = TextAlign.Center,
            style = fonts.body2.copy(
                color = colors.primary.gray80,
            ),
        )
    }
}
