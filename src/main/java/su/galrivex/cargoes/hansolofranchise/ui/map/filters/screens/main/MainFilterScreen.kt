/*
 * Renders the map filters screen as a lazy list of filter rows built from the view model's screen
 * state. Switch rows toggle flags in the view model, and item rows navigate to sub-screens by
 * route key. Before some of those navigations, view-model filter data is stored in the current
 * back stack entry's saved state under "Data". The scaffold sends loading, error, retry and reset
 * to the view model, while the system back gesture and the done button both call the caller's
 * onBackPressed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.DoneMonoButtonView
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.MapFiltersScaffoldView
import ui.CustomSwitch
import ui.LifecycleHandler
import ui.theme.colors
import ui.theme.fonts

@Composable
fun MainFilterScreen(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // The entry is read at composition time. If there is no entry, the handle is null, so no
    // "Data" is stored but navigation still happens.
    val backStackEntry = navController.currentBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is provided, instead
    // of failing later inside viewModel().
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    // The view model is scoped to that owner, so the same instance and its state flow survive
    // recomposition.
    val viewModel = viewModel<MainFilterScreenViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = MainFilterScreenViewModel.Factory()
    )
    val state by viewModel.screenStateFlow.collectAsState()
    // Keys serve both as list item keys and as navigation routes, and unmatched keys do nothing.
    // "ServiceCategories" navigates without storing data, and the two switch keys toggle
    // view-model flags instead of navigating.
    val onClickByKey: (String) -> Unit = { key ->
        when (key) {
            "ServiceCategories" -> navController.navigate("ServiceCategories")
            "ServiceMethodsByService" -> {
                // The payload is written before navigate is called, so it is already in the saved
                // state when the destination is pushed.
                savedStateHandle?.set("Data", viewModel.getServiceFiltersData())
                navController.navigate("ServiceMethodsByService")
            }

            "ServiceMethodsByFuel" -> {
                // Three routes ("ServiceMethodsByFuel", "FuelCategories", "Brands") receive the
                // same fuel filter data under the same "Data" key.
                savedStateHandle?.set("Data", viewModel.getFuelFiltersData())
                navController.navigate("ServiceMethodsByFuel")
            }

            "FuelCategories" -> {
                savedStateHandle?.set("Data", viewModel.getFuelFiltersData())
                navController.navigate("FuelCategories")
            }

            "Brands" -> {
                savedStateHandle?.set("Data", viewModel.getFuelFiltersData())
                navController.navigate("Brands")
            }

            "OnlyRecommended" -> viewModel.toggleByRecommendedPoints()
            "OnlyFuelStationsWithBonuses" -> viewModel.toggleByFuelStationsWithBonuses()
        }
    }
    LifecycleHandler { viewModel.onTryAgain() }
    MapFiltersScaffoldView(
        title = stringResource(id = R.string.title_filters),
        icon = R.drawable.ic_cross,
        isLoading = state.isLoading,
        isError = state.isError,
        isResetActionVisible = state.isResetActionVisible,
        onTryAgain = { viewModel.onTryAgain() },
        onBackPressed = onBackPressed,
        onReset = { viewModel.onReset() },
    ) {
        // System back is routed to the same callback that is handed to the scaffold and to the
        // done button.
        BackHandler { onBackPressed() }
        // weight(1f) makes the list take the space left over by the other children, so the done
        // button stays visible below it.
        FiltersContent(
            modifier = Modifier.weight(1f),
            items = state.items,
            isOnlyRecommended = state.isOnlyRecommended,
            isOnlyFuelStationsWithBonuses = state.isOnlyFuelStationsWithBonuses,
            onClickByKey = onClickByKey,
        )
        DoneMonoButtonView(true, onBackPressed)
    }
}

@Composable
private fun FiltersContent(
    modifier: Modifier,
    items: List<LazyListItem>,
    isOnlyRecommended: Boolean,
    isOnlyFuelStationsWithBonuses: Boolean,
    onClickByKey: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // Stable keys keep row identity across list changes, and Compose throws if two items share
        // a key. contentType lets switch rows and item rows each reuse compositions of their own
        // kind.
        items(
            count = items.size,
            key = { index -> items[index].key },
            contentType = { index -> items[index].contentType }
        ) { index ->
            val item = items[index]
            val key = item.key
            // Only Switch and Item rows are drawn, and any other content type produces an empty
            // list slot.
            when (item.contentType) {
                LazyContentType.Switch -> {
                    // This cast throws ClassCastException for non-FilterItemData data. When it
                    // succeeds, it smart-casts item.data for the following lines.
                    item.data as FilterItemData
                    // Only the two known switch keys read real state. Any other switch key is
                    // shown unchecked, but tapping it still calls onClickByKey.
                    SwitchItemView(
                        title = item.data.displayName,
                        checked = when (key) {
                            "OnlyRecommended" -> isOnlyRecommended
                            "OnlyFuelStationsWithBonuses" -> isOnlyFuelStationsWithBonuses
                            else -> false
                        }
                    ) { onClickByKey(key) }
                    // A spacer row gets an 8dp gray8 band, and any other row gets a
                    // default-thickness gray16 line.
                    DividerView(item.data.spacer)
                }

                LazyContentType.Item -> {
                    item.data as FilterItemData
                    ItemView(
                        title = item.data.displayName,
                        description = item.data.selectedValues
                    ) { onClickByKey(key) }
                    DividerView(item.data.spacer)
                }

                else -> {}
            }
        }
    }
}

/**
 * Hoisted to file level so the modifier chain is built once and not on every recomposition.
 */
private val modifierSwitchItem = Modifier
    .wrapContentHeight()
    .fillMaxWidth()
    .padding(
        horizontal = 16.dp,
        vertical = 24.dp
    )

@Composable
internal fun SwitchItemView(
    title: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifierSwitchItem,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title fill the row, which pushes the switch to the end.
        Text(
            text = title,
            style = fonts.body1.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.weight(1f),
        )
        // The Row has no click modifier, so only the switch itself calls onClick.
        CustomSwitch(
            checked = checked,
            onClick = onClick,
        )
    }
}

private val modifierItem = Modifier
    .wrapContentHeight()
    .fillMaxWidth()

@Composable
internal fun ItemView(
    title: String,
    description: String? = null,
    onClick: () -> Unit,
) {
    // clickable comes before both paddings, so the ripple and touch area cover the padded region.
    // The bottom padding is 12dp with a description and 24dp without one; for example, "Diesel"
    // gives 24 top and 12 bottom.
    Column(
        modifier = modifierItem
            .clickable { onClick() }
            .padding(
                top = 24.dp,
                bottom = if (!description.isNullOrEmpty()) 12.dp else 24.dp,
            )
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = fonts.h6,
                modifier = Modifier.weight(1f),
            )
            // A null contentDescription marks the chevron as decorative for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colors.primary.gray,
            )
        }
        // Both null and "" hide the description line, matching the padding choice above.
        if (!description.isNullOrEmpty()) {
            Text(
                text = description,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = fonts.body1.copy(color = colors.primary.gray80)
            )
        }
    }
}

@Composable
internal fun DividerView(isSpacer: Boolean) {
    if (isSpacer) {
        Divider(
            color = colors.primary.gray8,
            thickness = 8.dp,
        )
    } else {
        Divider(
            color = colors.primary.gray16,
        )
    }
}
