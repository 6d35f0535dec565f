/*
 * Shows one bank as a tappable row with rounded corners and a gray background, holding an optional
 * 40 dp logo and then the bank name. A tap passes the bank's url to the caller's callback, so the
 * caller decides what the tap does.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun BankMemberItemView(item: BankMemberItem, onBankMemberClicked: (String) -> Unit) {
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .clip(RoundedCornerShape(6.dp))
            .clickable { onBankMemberClicked.invoke(item.url.orEmpty()) }
            .background(colors.primary.gray8)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no logo, no image is drawn, so the name starts right at the 16 dp padding.
        item.logoUrl?.let { logoUrl ->
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
        // A null name shows as empty text.
        Text(
            text = item.name.orEmpty(),
            style = fonts.subtitle1
        )
    }
}
