/*
 * Draws the map screen's top overlay: a toolbar row with an optional back button, a search field
 * and a filters button, and beneath it a horizontally scrolling strip of service categories.
 * Content comes from MapScreenData on each recomposition, and every tap is forwarded to
 * MapContentListener.onMapButtonClicked as a string tag, with the category id added for category
 * taps. The listener owns all navigation and selection logic. When the listener is null, the
 * controls still render but taps do nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.map.MapContentListener
import su.galrivex.cargoes.hansolofranchise.ui.map.data.MapScreenData
import su.galrivex.cargoes.hansolofranchise.utils.app_bar.AppBarConfigurator

import ui.theme.colors

/**
 * The caller's modifier is applied only to the outer Column; the inner rows build their own
 * modifiers from scratch.
 */
@Composable
fun MapTopContainerView(
    screenData: MapScreenData,
    listener: MapContentListener?,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val searchPointsQuery = screenData.searchPointsQuery
        // Read on every recomposition. When it is false, the back button is omitted and the
        // weighted search field takes the freed width.
        val enableBackButton = AppBarConfigurator.hasSupportHomeButtonInMap()

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (enableBackButton) {
                MapButtonView(
                    modifier = Modifier.size(48.dp),
                    iconRes = R.drawable.ic_arrow_left_dark,
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    listener?.onMapButtonClicked("backClicked")
                }
            }

            // Remembered so the same source survives recompositions; together with indication =
            // null it makes the search field respond to taps without a ripple.
            val mutableInteractionSource = remember { MutableInteractionSource() }
            // The field acts only as a tap target: its own callback is empty, so typing is not
            // handled here. Clip comes before background so the white fill gets the rounded
            // corners, and padding comes last so it insets the content inside that fill.
            MapSearchView(modifier = Modifier
                .shadow(8.dp)
                .weight(1f)
                .height(48.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = mutableInteractionSource,
                    indication = null
                ) {
                    listener?.onMapButtonClicked("searchClicked")
                }
                .background(colors.base.white)
                .padding(horizontal = 8.dp),
                valueText = searchPointsQuery, hintText = stringResource(id = R.string.hint_search)
            ) {}

            MapButtonView(
                modifier = Modifier.size(48.dp),
                iconRes = R.drawable.ic_filters,
                backgroundColor = colors.primary.gray,
                shape = RoundedCornerShape(4.dp),
                contentPadding = PaddingValues(0.dp)
            ) {
                listener?.onMapButtonClicked("filtersClicked")
            }
        }

        val categoryList = screenData.serviceCategories
        val selectedCategoryId = screenData.serviceCategoryIdSelected
        // One lambda is shared by every category item; the id it passes may be null.
        val categoryClickHandler = { categoryId: String? -> listener?.onMapButtonClicked("categoryClicked", categoryId) }
        // With an empty list the whole strip is skipped, including its top padding.
        if (categoryList.isNotEmpty()) {
            LazyRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                state = rememberLazyListState(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The key falls back to the index when a category has no id, so ids "a" and null
                // give keys "a" and 1. The contentType groups items by the name of their
                // categoryCode, or "" when there is none, so composition is reused only between
                // items of the same group.
                items(count = categoryList.size,
                    key = { index -> categoryList[index].id ?: index },
                    contentType = { index -> categoryList[index].categoryCode?.name ?: "" }) { index ->
                    val category = categoryList[index]
                    // The selected id is passed down unchanged; this view keeps no selection
                    // state, so a highlight can only change when screenData changes.
                    MapCategoryView(
                        serviceCategory = category,
                        serviceCategoryIdSelected = selectedCategoryId,
                        onClick = { categoryClickHandler(category.id) },
                    )
                }
            }
        }
    }
}
