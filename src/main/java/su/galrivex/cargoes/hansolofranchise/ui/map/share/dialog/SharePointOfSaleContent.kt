/*
 * Shows a bottom sheet with two choices for where to send a point, plus a cancel button, and
 * passes each choice to a nullable listener. SharePointOfSaleContent builds the sheet and gives
 * fully styled, clickable modifiers to the private ShareItemView. ShareItemView lays out an
 * optional leading icon, a bold label above a description, and a trailing chevron. No state is
 * held here, and when the listener is null every tap and close does nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.customShadow
import ui.theme.colors
import ui.theme.fonts

@Composable
fun SharePointOfSaleContent(
    listener: SharePointOfSaleContentListener?,
) {
    // Closing the sheet and pressing cancel both go to onDismissClicked, so a dismiss is handled
    // the same way whichever path the user takes.
    RoundedBottomSheet(
        title = stringResource(R.string.title_send_fuel_station_point),
        onCloseClick = { listener?.onDismissClicked() }
    ) {
        Text(
            text = stringResource(R.string.description_select_where_to_send_point),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Start),
            style = fonts.body1
        )
        // Modifier order matters here. The outer padding comes before the shadow, so the card and
        // its shadow sit inset from the sheet edges. Clipping comes before clickable, so the touch
        // area keeps the 4dp rounded shape. The last padding(12.dp) spaces the content inside the
        // white background.
        ShareItemView(
            label = stringResource(R.string.title_to_multiservice_app),
            description = stringResource(R.string.description_send_point_to_driver),
            iconRes = R.drawable.ic_multiservices_settings_source,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .customShadow(
                    color = colors.primary.gray.copy(.16f),
                    blurRadius = 8.dp,
                    offsetY = 1.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    // Runs on every tap of this card. A null listener turns the tap into a no-op.
                    listener?.onSendPointToDriver()
                }
                .background(colors.base.white)
                .padding(12.dp)
        )
        // Styled the same as the first card except for a smaller 8dp top gap, which stacks it
        // closely under that card.
        ShareItemView(
            label = stringResource(R.string.title_to_messengers),
            description = stringResource(R.string.description_messengers),
            iconRes = R.drawable.ic_messengers,
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .customShadow(
                    color = colors.primary.gray.copy(.16f),
                    blurRadius = 8.dp,
                    offsetY = 1.dp
                )
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    listener?.onSharePointToMessengers()
                }
                .background(colors.base.white)
                .padding(12.dp)
        )
        // The 24dp top padding sets the ghost cancel button apart from the option cards above it.
        MonoButton(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.button_cancel),
            onClick = { listener?.onDismissClicked() },
            color = MonoButtonColor.Ghost,
        )
    }
}

/**
 * The caller's modifier goes unchanged onto the Row, so size, shape, shadow, click handling and
 * inner padding all come from the caller.
 */
@Composable
private fun ShareItemView(
    label: String,
    description: String,
    iconRes: Int,
    modifier: Modifier,
    ) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(18.dp),
    ) {
        // -1 means the item has no leading icon
        if (iconRes != -1) {
            // Color.Unspecified draws the drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // weight(1f) gives the text all width left between the icons. This keeps the chevron at
        // the right edge, so long text is cut off rather than pushing the chevron out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Because softWrap is false, text breaks only at explicit newlines, so maxLines 2
            // matters only when the string contains one. Otherwise a long label stays on one line
            // and ends in an ellipsis.
            Text(
                text = label,
                style = fonts.body1.copy(
                    fontWeight = FontWeight.Bold
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
            Text(
                text = description,
                style = fonts.body1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
        }
        // A purely decorative chevron with no content description; clicks are handled by the
        // caller's modifier on the whole row.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = colors.primary.gray80,
        )
    }
}
