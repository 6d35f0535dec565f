/*
 * Draws one payment notification as a padded row: an alert icon tinted with mainColor next to a
 * column holding the optional title and description.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.PaymentNotification
import ui.theme.fonts

/**
 * Payment notification on [backgroundColor], its icon and title in [mainColor].
 */
@Composable
fun InfoItemContent(
    backgroundColor: Color,
    mainColor: Color,
    notification: PaymentNotification,
) {
    // Top alignment keeps the icon level with the title when the texts wrap onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, and its null content description lets accessibility services
        // skip it.
        Icon(
            painter = painterResource(R.drawable.ic_alert_circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = mainColor
        )
        // Title and description are each shown only when non-null; with both null the row shows
        // just the icon.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            notification.title?.let {
                // Only the title takes mainColor and bold weight; the description keeps the body2
                // style colour.
                Text(text = it, style = fonts.body2.copy(color = mainColor, fontWeight = FontWeight.Bold))
            }
            notification.description?.let { Text(text = it, style = fonts.body2) }
        }
    }
}
