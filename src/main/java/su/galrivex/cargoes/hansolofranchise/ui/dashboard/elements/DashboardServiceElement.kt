/*
 * Draws one tappable dashboard card: a full-width row with an optional icon and a title from a
 * DashboardElement, whose four padding values set the spacing around the card. Taps go straight to
 * the caller's onClicked lambda, and the card keeps no state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DashboardServiceElement(
    element: DashboardElement,
    onClicked: () -> Unit
) {

    // Modifier order matters here: the element's paddings come first so they act as outer margins
    // outside the tap area, and the clip comes before clickable so the press ripple stays inside
    // the rounded corners. The white fill and the inner 16dp padding follow.
    Row(
        modifier = Modifiers.modifierFillMaxWidth.padding(
            start = element.itemStartPadding,
            top = element.itemTopPadding,
            end = element.itemEndPadding,
            bottom = element.itemBottomPadding
        )
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClicked)
            .background(colors.base.white)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When iconRes is null, no icon slot is drawn at all, so the title starts right at the
        // inner padding.
        element.iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "",
                modifier = Modifier
                    .background(
                        color = colors.primary.gray16,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .padding(12.dp),
                tint = colors.primary.gray
            )
        }
        Text(
            text = element.title ?: "",
            style = fonts.subtitle1
        )
    }
}
