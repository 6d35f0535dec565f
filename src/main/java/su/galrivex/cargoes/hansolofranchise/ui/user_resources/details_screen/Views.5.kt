package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Notification
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.NotificationType
import ui.theme.colors
import ui.theme.fonts

// Card listing notifications with their headers and messages, a warning icon
// and an optional close button. Shown only when the notifications contain an error.
@Composable
fun InfoItem(
    notifications: List<Notification>,
    type: NotificationType,
    onCloseClick: (() -> Unit)? = null
) {
    // This when has no else branch, so a new NotificationType will not compile until it gets a
    // colour pair here.
    val (color, background) = when (type) {
        NotificationType.Error -> colors.semantic.red to colors.semantic.red16
        NotificationType.Info -> colors.semantic.blue to colors.semantic.blue16
        NotificationType.Warning -> colors.semantic.orange to colors.semantic.orange16
    }
    // An empty list renders nothing before hasError is consulted.
    if (notifications.isNotEmpty() && hasError(notifications)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            elevation = 0.dp,
        ) {
            // The tint goes on the Row rather than the Card, so it fills the whole card. The
            // bottom padding matches the 12dp top padding of the icon and columns.
            Row(
                modifier = Modifier
                    .background(background)
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert_triangle),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 12.dp, top = 12.dp),
                    tint = color
                )
                // Each notification gets its own weighted column, so several notifications sit
                // side by side and share the row width equally. For example, two notifications
                // each take half the space left beside the icon and close button.
                notifications.forEach { notification ->
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 8.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null header counts as empty, so no blank bold line or extra gap is
                        // drawn.
                        val header = notification.header.orEmpty()
                        if (header.isNotEmpty()) {
                            Text(
                                text = header,
                                modifier = Modifier.padding(bottom = 4.dp),
                                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                        // Only items with a null field are listed here. Items tied to a field are
                        // skipped, and null items show nothing. A null message still adds an
                        // empty, spaced line.
                        notification.items?.forEach { error ->
                            if (error.field == null) {
                                Text(
                                    text = error.message.orEmpty(),
                                    style = fonts.caption,
                                )
                            }
                        }
                    }
                }
                // Without a callback the card has no close button.
                if (onCloseClick != null) {
                    IconButton(
                        onClick = onCloseClick,
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .size(22.dp)
                    ) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            tint = colors.grayscale.gray40
                        )
                    }
                }
            }
        }
    }
}
