/*
 * Renders one trip as a clickable card in a list, built in Jetpack Compose. TripItem stacks a
 * header row with the trip number and a colored status chip, a route row with a stop-count icon
 * and the loading and unloading dates and cities, and, when present, a highlighted question
 * banner. Data flows one way from the Trip passed in, and no state is held. A click anywhere on
 * the card hands that same Trip back to the caller. Missing fields become empty text rather than
 * hiding rows, so the card keeps its shape.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusTextColorResource

import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The route's two endpoints, loading and unloading. RouteView subtracts this from the total node
 * count to get the number of intermediate stops.
 */
private const val EDGE_NODES_COUNT = 2

@Composable
fun TripItem(
    trip: Trip,
    onTripClicked: (Trip) -> Unit,
) {
    val edgePadding = 16.dp
    // Because clickable comes before padding, the touch area and ripple cover the vertical padding
    // too.
    Column(
        modifier = Modifiers.modifierFillMaxWidth
            .clickable { onTripClicked(trip) }
            .padding(vertical = edgePadding),
        verticalArrangement = Arrangement.spacedBy(edgePadding),
        horizontalAlignment = Alignment.Start,
    ) {
        TripHeaderView(trip)
        RouteView(trip)
        // The banner shows only when both question and its title are non-null. An empty title
        // still draws the banner, with blank text.
        trip.question?.title?.let { questionTitle ->
            Divider()
            val innerPadding = 12.dp
            // The modifier order matters. The first padding insets the blue fill 16dp from the
            // card edges, the background is then drawn, and the second padding keeps the icon and
            // text 12dp inside the rounded fill.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = edgePadding)
                    .background(color = colors.semantic.blue16, shape = RoundedCornerShape(4.dp))
                    .padding(innerPadding),
                horizontalArrangement = Arrangement.spacedBy(innerPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_alert_triangle),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colors.semantic.blue,
                )
                Text(
                    text = questionTitle,
                    style = fonts.body2.copy(fontWeight = FontWeight.Bold),
                )
            }
        }
    }
}

@Composable
private fun TripHeaderView(trip: Trip) {
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the number all the width the status chip doesn't need, so the chip
        // keeps its natural size at the right edge. With maxLines 1 and no overflow set, a long
        // number is cut off rather than wrapped.
        Text(
            text = trip.number,
            modifier = Modifier.weight(1f),
            style = fonts.body2.copy(color = colors.primary.gray80, fontWeight = FontWeight.Bold),
            maxLines = 1,
        )
        // A null status gives empty chip text. The color extensions are still called on the
        // nullable status, so the chip still gets a background and text color.
        val statusName = trip.status?.displayName ?: ""
        val tripStatusColor = colorResource(id = trip.status.toTripStatusColorResource())
        val tripStatusTextColor = colorResource(id = trip.status.toTripStatusTextColorResource())
        // clip comes before background so the fill gets rounded corners. Padding comes after
        // background so the fill extends around the padded text.
        Text(
            text = statusName,
            modifier = Modifier
                .wrapContentSize()
                .clip(RoundedCornerShape(4.dp))
                .background(tripStatusColor)
                .padding(horizontal = 4.dp)
                .padding(vertical = 0.5.dp),
            style = fonts.caption.copy(
                color = tripStatusTextColor,
                fontWeight = FontWeight.Bold,
            ),
            maxLines = 1,
        )
    }
}

@Composable
private fun RouteView(trip: Trip) {
    val edgePadding = 16.dp
    val innerPadding = 8.dp
    Row(
        modifier = Modifiers.modifierWrapContentSize
            .padding(horizontal = edgePadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // A null routeNodesCount falls back to EDGE_NODES_COUNT, which gives zero intermediate
            // stops. For example, 5 nodes give 3, so the long-route icon is labelled "3". With 2
            // nodes, or null, the result is 0 and the simple icon shows with no label. A count of
            // 1 gives -1, which also takes the simple branch.
            val intermediateNodesCount = (trip.routeNodesCount ?: EDGE_NODES_COUNT) - EDGE_NODES_COUNT
            val (vectorIcon, label) = if (intermediateNodesCount > 0) {
                R.drawable.ic_long_route_vertical to intermediateNodesCount.toString()
            } else {
                R.drawable.ic_simple_route_vertical to ""
            }
            // Color.Unspecified keeps the drawable's own colors. The Box centers the count text on
            // top of the icon.
            Icon(
                painter = painterResource(vectorIcon),
                contentDescription = null,
                modifier = Modifier.size(width = edgePadding, height = 36.5.dp),
                tint = Color.Unspecified,
            )
            if (label.isNotEmpty()) {
                Text(
                    text = label,
                    style = fonts.tiny.copy(color = colors.primary.gray40, fontWeight = FontWeight.Bold),
                )
            }
        }
        // Dates and cities sit in two separate columns with the same 8dp spacing. The loading and
        // unloading rows line up only while every text stays one line of the same style.
        Column(
            modifier = Modifiers.modifierWrapContentSize
                .padding(start = 4.dp),
            verticalArrangement = Arrangement.spacedBy(innerPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = formatDate(trip.loadingDate).orEmpty(),
                style = fonts.body2.copy(color = colors.primary.gray80),
            )
            Text(
                text = formatDate(trip.unloadingDate).orEmpty(),
                style = fonts.body2.copy(color = colors.primary.gray80),
            )
        }
        Column(
            modifier = Modifiers.modifierWrapContentSize
                .padding(start = innerPadding),
            verticalArrangement = Arrangement.spacedBy(innerPadding),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each city is cut to one line with an ellipsis so a long name can't push the rows out
            // of line.
            Text(
                text = trip.loadingCity.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fonts.body2.copy(color = colors.primary.gray),
            )
            Text(
                text = trip.unloadingCity.orEmpty(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = fonts.body2.copy(color = colors.primary.gray),
            )
        }
    }
}

/**
 * A missing date returns null, which the callers turn into empty text with orEmpty. Otherwise
 * formatting is left to JodaFormatPatterns.
 */
private fun formatDate(date: DateTime?): String? {
    if (date == null) {
        return null
    }
    return JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(date)
}
