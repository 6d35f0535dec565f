/*
 * Renders the dashboard's trips card from a DashboardElement whose data is cast to TripsData.
 * Exactly one body is chosen, in this order of checks: a loading shimmer, an error block, an
 * empty-state placeholder, or the trip list with an all-trips button. The composable keeps no
 * state of its own. Trip taps and both buttons are reported upward through the three callbacks.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TripsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.views.BlockErrorView
import su.galrivex.cargoes.hansolofranchise.ui.views.TripItem

import ui.MonoButtonColor
import ui.MonoButton
import ui.ShimmerView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DashboardTripsElement(
    element: DashboardElement,
    onTripClicked: (Trip) -> Unit,
    onShowAllButtonClicked: () -> Unit,
    onShowCompletedOrdersButtonClicked: () -> Unit
) {
    // The unchecked cast throws ClassCastException if the element's data is not TripsData, so only
    // trips elements may be routed here.
    val data = element.data as TripsData
    // Padding is applied before clip and background, so the element's padding acts as an outer
    // margin around the white rounded card rather than inside it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifiers.modifierFillMaxWidth
            .padding(
                start = element.itemStartPadding,
                top = element.itemTopPadding,
                end = element.itemEndPadding,
                bottom = element.itemBottomPadding
            )
            .clip(RoundedCornerShape(8.dp))
            .background(colors.base.white)
    ) {
        // The title is hidden while loading so the shimmer stands alone. A null title still
        // renders as empty text and keeps its 16dp/8dp vertical padding.
        if(!data.isLoading) {
            Text(
                text = element.title ?: "",
                style = fonts.h6,
                modifier = Modifiers.modifierWrapContentSize
                    .padding(
                        top = 16.dp,
                        bottom = 8.dp
                    )
                    .padding(
                        horizontal = 16.dp
                    )
            )
        }
        // Loading wins over error, and error wins over an empty list. For example, isLoading=true
        // with isError=true still shows the shimmer.
        if (data.isLoading) {
            LoadingView()
        }
        else if (data.isError) {
            // The 108dp minimum height keeps the card from collapsing around a short error
            // message.
            BlockErrorView(modifier = Modifiers.modifierFillMaxWidth.heightIn(min = 108.dp).padding(horizontal = 16.dp))
        }
        else if (data.trips.isEmpty()) {
            EmptyView(data.hasCompletedOrders, onShowCompletedOrdersButtonClicked)
        }
        else {
            // A divider follows every trip, including the last, so one divider always separates
            // the list from the button below.
            data.trips.forEach { trip ->
                TripItem(trip, onTripClicked)
                Divider(
                    color = colors.primary.gray16
                )
            }

            MonoButton(
                text = stringResource(R.string.button_all_trips),
                onClick = onShowAllButtonClicked,
                color = MonoButtonColor.Primary,
                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp)
            )
        }
    }
}

@Composable
private fun LoadingView() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifiers.modifierFillMaxWidth
            .padding(16.dp)
    ) {
        // Shows three 221dp placeholders spaced 8dp apart. That is 3×221 + 2×8 = 679dp, plus 32dp
        // of vertical padding, for 711dp in total.
        repeat(3) {
            ShimmerView(
                Modifiers.modifierFillMaxWidth.height(221.dp),
                true,
                color = colors.primary.gray8,
                shape = RoundedCornerShape(8.dp)
            ) {
            }
        }
    }
}

@Composable
private fun EmptyView(hasCompletedOrders: Boolean, onShowCompletedOrdersButtonClicked: () -> Unit) {
    // The separate vertical and horizontal paddings together amount to 16dp on every side.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifiers.modifierFillMaxWidth
            .padding(vertical = 16.dp)
            .padding(horizontal = 16.dp)
    ) {
        // The image is decorative, so its null contentDescription keeps it out of accessibility
        // output.
        Image(
            painter = painterResource(id = R.drawable.ic_no_routes),
            contentDescription = null,
            modifier = Modifier.size(230.dp, 142.dp)
        )
        Text(
            text = stringResource(R.string.title_no_trips_yet),
            style = fonts.h6
        )
        Text(
            text = stringResource(R.string.description_here_will_be_info_about_current_cargos),
            style = fonts.body2.copy(color = colors.primary.gray80),
            textAlign = TextAlign.Center
        )
        // Without completed orders, the empty state offers no action. The button's 16dp top
        // padding adds to the 16dp column spacing, giving a 32dp gap below the description.
        if (hasCompletedOrders) {
            MonoButton(
                text = stringResource(R.string.button_completed_trips),
                onClick = onShowCompletedOrdersButtonClicked,
                color = MonoButtonColor.Secondary,
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 16.dp)
            )
        }
    }
}
