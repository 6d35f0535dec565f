/*
 * Renders a dashboard card for a truck rating in one of three states, read from the element's
 * TruckRatingData: loading, error or loaded. DashboardTruckRatingsElement lays out an icon, a
 * two-line text column and a button. RatingDescriptionView draws the rating badge and the
 * description, and the private helpers pick the title, description, text color and icon from the
 * error flag alone. While loading, ShimmerView covers both text lines and the icon and button are
 * left out. On error, resource strings and an alert icon replace the data, and the badge and
 * button are dropped.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TruckRatingData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement

import ui.MonoButton
import ui.MonoButtonColor
import ui.ShimmerView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun DashboardTruckRatingsElement(
    element: DashboardElement,
    onTruckRatingsClicked: () -> Unit
) {

    // The cast throws if element.data is not TruckRatingData, so only elements carrying that type
    // may be passed here.
    val data = element.data as TruckRatingData

    // Modifier order matters: the element's padding comes before clip and background, so that
    // spacing stays outside the white rounded card, while the final padding insets the content
    // inside it.
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(
                start = element.itemStartPadding,
                top = element.itemTopPadding,
                end = element.itemEndPadding,
                bottom = element.itemBottomPadding,
            )
            .heightIn(min = 75.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(colors.base.white)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(
            if (data.isError) 16.dp else 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading no icon is drawn, so the shimmer lines start at the card's inner edge.
        if (!data.isLoading) {
            Icon(
                painter = painterResource(id = getRatingIcon(data.isError)),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
        // weight(1F) gives the text column all width the icon and button leave, so long text
        // ellipsizes instead of pushing the button out; line spacing is 6dp loading, 4dp error,
        // 2dp loaded.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.spacedBy(
                if (data.isLoading) 6.dp else if (data.isError) 4.dp else 2.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerView(
                isLoading = data.isLoading,
                minSize = DpSize(75.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    text = getTitle(data.isError, data.title),
                    style = fonts.subtitle1.copy(color = getTextColor(data.isError)),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
            ShimmerView(
                isLoading = data.isLoading,
                minSize = DpSize(150.dp, 10.dp),
                color = colors.primary.gray8,
                shape = RoundedCornerShape(8.dp)
            ) {
                // On error the rating becomes an empty string so RatingDescriptionView skips the
                // badge, and the description becomes the try-again message.
                RatingDescriptionView(
                    rating = if (!data.isError) data.rating else String(),
                    description = getDescription(data.isError, data.description),
                )
            }
        }
        // The button that calls onTruckRatingsClicked exists only once data has loaded without
        // error, so neither shimmer nor error state can be clicked through.
        if (!data.isLoading && !data.isError) {
            MonoButton(
                text = stringResource(id = R.string.button_learn),
                minHeight = 36.dp,
                color = MonoButtonColor.Ghost,
                contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp),
                onClick = onTruckRatingsClicked
            )
        }
    }
}

@Composable
private fun RatingDescriptionView(
    rating: String,
    description: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            4.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each part is drawn only when non-empty; with rating "" and a description, just the
        // single-line description shows, and with both empty the row is empty.
        if (rating.isNotEmpty()) {
            Text(
                text = rating,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(colors.semantic.blue)
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                textAlign = TextAlign.Center,
                style = fonts.caption.copy(
                    color = colors.base.white,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        if (description.isNotEmpty()) {
            Text(
                text = description,
                style = fonts.caption,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
    }
}

/**
 * The error title comes from ResourcesUtils, and any non-error title passes through unchanged,
 * even if empty.
 */
private fun getTitle(
    isError: Boolean, title: String
): String {
    return if (isError) ResourcesUtils.getString(R.string.error_rating_is_not_available) else title
}

private fun getDescription(
    isError: Boolean, description: String
): String {
    return if (isError) ResourcesUtils.getString(R.string.error_try_again_later) else description
}

/**
 * Error text uses gray80 and normal text uses gray.
 */
private fun getTextColor(isError: Boolean): Color {
    return if (isError) colors.primary.gray80 else colors.primary.gray
}

/**
 * Returns a drawable resource id for painterResource; the alert triangle is used on error and the
 * rating icon otherwise.
 */
private fun getRatingIcon(isError: Boolean): Int {
    return if (isError) R.drawable.ic_alert_triangle_accent_red_32 else R.drawable.ic_rating_best
}
