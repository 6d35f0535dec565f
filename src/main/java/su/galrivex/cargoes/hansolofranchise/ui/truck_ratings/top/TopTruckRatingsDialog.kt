/*
 * Shows the top truck ratings as a header and divider above a scrolling list built from a list of
 * lazy items. Only entries whose content type is Item are drawn: each becomes a rating row with
 * the top-rating icon and green colour, and the data is cast to a rating summary.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.top

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data.TruckRatingSummary
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views.TruckRatingItemView
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views.TruckRatingsHeader

import ui.theme.colors

@Composable
fun TopTruckRatingsDialog(items: List<LazyListItem>) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TruckRatingsHeader()
        Divider(color = colors.primary.gray16)
        LazyColumn {
            // Each entry supplies its own key and content type, so Compose can keep row state
            // across recompositions. Duplicate keys make LazyColumn throw.
            items(items.size, key = {
                items[it].key
            }, contentType = {
                items[it].contentType
            }) { index ->
                val item = items[index]
                // Entries of any other content type render nothing, not even a divider.
                if (item.contentType == LazyContentType.Item) {
                    TruckRatingItemView(
                        ratingSummary = item.data as TruckRatingSummary,
                        ratingIconRes = R.drawable.ic_rating_top,
                        ratingColor = colors.semantic.green,
                        visibleYourTruckIfNeed = true
                    )
                    // Dividers go only between rows. With three entries, indexes 0 and 1 get one
                    // and index 2 does not.
                    if (index != items.lastIndex)
                        Divider(color = colors.primary.gray16)
                }
            }
        }
    }
}
