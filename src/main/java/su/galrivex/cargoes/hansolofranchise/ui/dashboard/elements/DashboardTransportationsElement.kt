/*
 * Renders the dashboard's transportations card from a DashboardElement whose data must be
 * TransportationsData. While the data is loading, the card shows only shimmer placeholders.
 * Otherwise it shows a search entry and a title, followed by an error view, an empty view or the
 * transportation list, picked in that priority order. The composables keep no state of their own:
 * every user action goes back to the caller through the callback parameters. SearchItem,
 * LoadingView and EmptyView are private helpers called only from DashboardTransportationsElement.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TransportationsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView
import su.galrivex.cargoes.hansolofranchise.ui.views.ObligatoryTransportationItem
import su.galrivex.cargoes.hansolofranchise.ui.views.TransportationItem
import su.galrivex.cargoes.hansolofranchise.ui.views.isObligatoryTransportation

import ui.MonoButton
import ui.MonoButtonColor
import ui.ShimmerView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * Entry point for the card, with one callback per tappable area. Obligatory and regular
 * transportations get separate click callbacks, so the caller can route them differently.
 */
@Composable
fun DashboardTransportationsElement(
    element: DashboardElement,
    onSearchCargosButtonClicked: () -> Unit,
    onTransportationClicked: (Transportation) -> Unit,
    onObligatoryTransportationClicked: (Transportation) -> Unit,
    onShowAllButtonClicked: () -> Unit,
    onShowCompletedOrdersButtonClicked: () -> Unit,
) {
    // The `as` cast throws ClassCastException if the element carries any other data type, so only
    // transportation elements may be passed here.
    val data = element.data as TransportationsData

    // The element paddings come before clip and background, so the spacing stays outside the white
    // card and the 8dp rounded corners apply to the card itself.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(
                start = element.itemStartPadding,
                top = element.itemTopPadding,
                end = element.itemEndPadding,
                bottom = element.itemBottomPadding,
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colors.base.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The search entry and title are skipped while loading, so the shimmer blocks fill the
        // card on their own.
        if (!data.isLoading) {
            SearchItem(onClick = onSearchCargosButtonClicked)

            // A null title becomes an empty string, so the Text and its 16dp top and 8dp bottom
            // padding are still laid out.
            Text(
                text = element.title ?: "",
                style = fonts.h6,
                modifier = Modifiers.modifierWrapContentSize
                    .padding(top = 16.dp, bottom = 8.dp)
                    .padding(horizontal = 16.dp),
            )
        }

        when {
            // The branches are checked in order, so loading beats error and error beats empty. For
            // example, isError true with an empty list shows the error view, not the empty view.
            data.isLoading -> {
                LoadingView()
            }

            data.isError -> {
                // The 108dp minimum height keeps the card from collapsing to the size of the error
                // content.
                BlockErrorView(
                    modifier = Modifiers.modifierFillMaxWidth
                        .heightIn(min = 108.dp)
                        .padding(horizontal = 16.dp),
                )
            }

            // Reached only when the data is neither loading nor failed, and there is nothing to
            // list.
            data.transportations.isEmpty() -> {
                EmptyView(
                    hasCompletedOrders = data.hasCompletedOrders,
                    onSearchCargosButtonClicked = onSearchCargosButtonClicked,
                    onShowCompletedOrdersButtonClicked = onShowCompletedOrdersButtonClicked,
                )
            }

            else -> {
                // Every item, the last included, is followed by a divider, so one divider also
                // separates the list from the button below it.
                data.transportations.forEach { transportation ->
                    if (isObligatoryTransportation(transportation)) {
                        // Obligatory transportations use their own item layout and report clicks
                        // to onObligatoryTransportationClicked instead of onTransportationClicked.
                        ObligatoryTransportationItem(
                            transportation = transportation,
                            onTransportationClicked = onObligatoryTransportationClicked,
                        )
                    } else {
                        TransportationItem(
                            transportation = transportation,
                            onTransportationClicked = onTransportationClicked,
                        )
                    }

                    Divider(
                        color = colors.primary.gray16,
                    )
                }

                // The "all transportations" button appears only in this non-empty branch, never in
                // the loading, error or empty states.
                MonoButton(
                    text = stringResource(R.string.button_all_transportations),
                    color = MonoButtonColor.Primary,
                    onClick = onShowAllButtonClicked,
                    modifier = Modifiers.modifierFillMaxWidth
                        .padding(16.dp),
                )
            }
        }
    }
}

/**
 * A tappable gray banner that opens cargo search, with a title, a description and a trailing
 * search icon.
 */
@Composable
private fun SearchItem(
    onClick: () -> Unit,
) {
    // Clip comes before background, so the gray fill gets the 6dp rounded corners. The final
    // padding(12.dp) is inner spacing within the gray area, and the whole area is covered by
    // clickable.
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .background(colors.primary.gray8)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all remaining width, which pushes the icon to the end
        // of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.title_search_for_applications),
                style = fonts.body2.copy(fontWeight = FontWeight.Bold),
            )

            Text(
                text = stringResource(R.string.description_cargos_search),
                style = fonts.caption,
            )
        }

        // No content description is set, so accessibility services get nothing from the icon
        // itself.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            tint = colors.primary.gray,
        )
    }
}

@Composable
private fun LoadingView() {
    // Placeholder shown while loading. Its height is fixed and does not depend on the data.
    Column(
        modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Three 221dp shimmer blocks with 8dp spacing and 16dp padding on each side give a total
        // height of 3 × 221 + 2 × 8 + 2 × 16 = 711dp.
        repeat(3) {
            ShimmerView(
                modifier = Modifiers.modifierFillMaxWidth
                    .height(221.dp),
                isLoading = true,
                color = colors.primary.gray8,
                shape = RoundedCornerShape(8.dp),
            ) {}
        }
    }
}

/**
 * Empty state with an illustration, a message and action buttons. The button to search cargos is
 * always shown; the button for completed transportations depends on hasCompletedOrders.
 */
@Composable
private fun EmptyView(
    hasCompletedOrders: Boolean,
    onSearchCargosButtonClicked: () -> Unit,
    onShowCompletedOrdersButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration has a fixed 230 × 142dp size, independent of screen width.
        Image(
            painter = painterResource(R.drawable.ic_no_routes),
            contentDescription = null,
            modifier = Modifier.size(width = 230.dp, height = 142.dp),
        )

        Text(
            text = stringResource(R.string.title_no_transportations_yet),
            style = fonts.h6,
        )

        Text(
            text = stringResource(R.string.description_try_search_cargos),
            textAlign = TextAlign.Center,
            style = fonts.body2.copy(
                color = colors.primary.gray80,
            )
        )

        // The buttons sit in their own wrap-content column with an extra 16dp top padding, on top
        // of the parent's 16dp spacing.
        Column(
            modifier = Modifiers.modifierWrapContentSize
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            MonoButton(
                text = stringResource(R.string.button_search_cargos),
                color = MonoButtonColor.Primary,
                modifier = Modifiers.modifierFillMaxWidth,
                onClick = onSearchCargosButtonClicked,
            )

            // The completed-transportations button is added only when completed orders exist.
            // Otherwise the search button stands alone.
            if (hasCompletedOrders) {
                MonoButton(
                    text = stringResource(R.string.button_completed_transportations),
                    color = MonoButtonColor.Secondary,
                    modifier = Modifiers.modifierFillMaxWidth,
                    onClick = onShowCompletedOrdersButtonClicked,
                )
            }
        }
    }
}
