/*
 * Shows the truck ratings screen. It collects state from a view model and draws a scaffold that
 * handles loading, error and retry, then the heading texts, an optional banner and a list of the
 * client's ratings. Tapping the banner opens a bottom sheet with the top ratings. The banner
 * click, the sheet's dismiss and the back handler all drive one bottom sheet state. They do so
 * through onShow and onHide, which launch on a scope remembered with the composition.
 * RatingItemsView draws the list lazily and renders only entries whose content type is Item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.truck_ratings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.data.TruckRatingSummary
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.top.TopTruckRatingsBannerView
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.top.TopTruckRatingsDialog
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views.TruckRatingItemView
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views.TruckRatingsHeader
import su.galrivex.cargoes.hansolofranchise.ui.truck_ratings.views.TruckRatingsScaffoldView
import su.galrivex.cargoes.hansolofranchise.ui.views.CustomModalBottomSheetLayout

import ui.theme.colors
import ui.theme.fonts

@Composable
fun TruckRatingsContent(onBackPressed: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, and skipping the half-expanded state makes show() expand it fully
    // in one step.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so the
    // factory is only used to create the first one.
    val viewModel = viewModel<TruckRatingsViewModel>(
        factory = TruckRatingsViewModel.Factory()
    )
    // Every new value emitted by the flow triggers recomposition of everything below that reads
    // screenState.
    val screenState by viewModel.screenStateFlow.collectAsState()
    val onShow: () -> Unit = {
        coroutineScope.launch {
            // show() suspends while the sheet animates, and runCatching swallows any exception it
            // throws, such as one from an interrupted animation, so the launched coroutine never
            // fails.
            runCatching { modalBottomSheetState.show() }
        }
    }
    val onHide: () -> Unit = {
        coroutineScope.launch {
            runCatching { modalBottomSheetState.hide() }
        }
    }
    // Back closes the bottom sheet first when it is open
    val onHandleBackPressed: () -> Unit = {
        if (modalBottomSheetState.isVisible) onHide()
        else onBackPressed()
    }
    // orEmpty turns a null title into an empty string, so a missing value renders as blank text.
    CustomModalBottomSheetLayout(
        title = screenState.topRatingsTitle.orEmpty(),
        bottomSheetState = modalBottomSheetState,
        onDismiss = onHide,
        sheetContent = {
            TopTruckRatingsDialog(
                items = screenState.topRatingItems
            )
        },
        content = {
            TruckRatingsScaffoldView(
                title = stringResource(R.string.title_rating_of_trucks),
                isLoading = screenState.isLoading,
                isError = screenState.isError,
                onTryAgain = viewModel::onTryAgain,
                onBackPressed = onBackPressed
            ) {
                // Because it is registered inside this content lambda, the handler intercepts
                // system back only while this content is in composition.
                BackHandler(onBack = onHandleBackPressed)
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(colors.base.white)
                        .padding(top = 20.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(text = screenState.title.orEmpty(), style = fonts.h6)
                    Text(text = screenState.description.orEmpty(), style = fonts.body1)
                    // The banner only appears when there are top items to show in the sheet. The
                    // clip comes before clickable so the ripple stays within the rounded corners.
                    if (screenState.topRatingItems.isNotEmpty()) TopTruckRatingsBannerView(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(6.dp))
                            .clickable(onClick = onShow)
                            .background(colors.primary.gray8)
                            .padding(end = 12.dp),
                        title = screenState.topRatingsTitle.orEmpty(),
                        description = screenState.topRatingsDescription.orEmpty()
                    )
                }
                // The list is skipped when there are no client ratings. The clip rounds the
                // corners of the header and rows together.
                if (screenState.clientRatingItems.isNotEmpty()) RatingItemsView(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp)),
                    list = screenState.clientRatingItems
                )
                // The weight makes this spacer take whatever space its siblings leave, so it sits
                // after all the content above.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    )
}

/**
 * Stacks a fixed header and a divider above a lazy list of rating rows.
 */
@Composable
private fun RatingItemsView(modifier: Modifier, list: List<LazyListItem>) =
    Column(modifier) {
        TruckRatingsHeader()

        Divider(color = colors.primary.gray16)
        LazyColumn(contentPadding = PaddingValues(bottom = 16.dp)) {
            // Per-item keys let Compose keep each row's state when the list changes, and
            // contentType lets it reuse compositions per type. Duplicate keys in the list make
            // LazyColumn throw.
            items(
                count = list.size,
                key = { index -> list[index].key },
                contentType = { index -> list[index].contentType }
            ) { index ->
                val item = list[index]
                // Entries of any other content type take a slot but draw nothing. The cast assumes
                // every Item entry carries a TruckRatingSummary and fails otherwise.
                if (item.contentType == LazyContentType.Item) {
                    TruckRatingItemView(
                        ratingSummary = item.data as TruckRatingSummary,
                        ratingIconRes = R.drawable.ic_rating_crown,
                        ratingColor = colors.semantic.blue,
                        visibleYourTruckIfNeed = false,
                        visibleRoundedCornersInLastItem = index == list.lastIndex
                    )
                    // With three items, indexes 0 and 1 get a divider below them. Index 2 is the
                    // last, so it gets rounded corners and no divider.
                    if (index != list.lastIndex) Divider(color = colors.primary.gray16)
                }
            }
        }
    }
