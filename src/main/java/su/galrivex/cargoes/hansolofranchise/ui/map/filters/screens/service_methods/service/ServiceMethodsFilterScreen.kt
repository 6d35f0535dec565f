/*
 * Shows a screen where the user ticks service methods for a map filter. The composable reads the
 * starting filter data from the previous back stack entry, builds the view model from it, and
 * collects two flows: screen state (loading, error, list items) and the selected keys.
 * FiltersContent draws one checkbox row per item, and a row is checked when the selected list
 * contains its key. A tapped row sends its key back to the view model, which updates the selected
 * flow and so the UI.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.service

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceFiltersData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemValues
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.DoneMonoButtonView
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.MapFiltersScaffoldView

import ui.theme.colors
import ui.theme.fonts

@Composable
fun ServiceMethodsFilterScreen(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // The result is null when there is no previous entry or nothing is stored under "Data"; the
    // factory receives that null as is.
    val navParams = navController.previousBackStackEntry
        ?.savedStateHandle
        ?.get<ServiceFiltersData>("Data")

    // checkNotNull throws IllegalStateException if the composition has no ViewModelStoreOwner.
    // Tying the view model to that owner keeps the same instance across recompositions.
    val viewModel: ServiceMethodsFilterScreenViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
        factory = ServiceMethodsFilterScreenViewModel.Factory(navParams)
    )
    val state by viewModel.screenStateFlow.collectAsState()
    // An empty selection hides the reset action, so it shows only once at least one key is
    // selected.
    val itemsSelected by viewModel.itemsSelectedFlow.collectAsState()

    MapFiltersScaffoldView(
        title = FilterItemValues.ServiceMethodsByService.title,
        icon = R.drawable.ic_arrow_left,
        isLoading = state.isLoading,
        isError = state.isError,
        isResetActionVisible = itemsSelected.isNotEmpty(),
        onTryAgain = viewModel::onTryAgain,
        onBackPressed = onBackPressed,
        onReset = viewModel::onReset,
        content = {

            BackHandler(enabled = false) {
                onBackPressed()
            }

            FiltersContent(
                modifier = Modifier.weight(1f),
                state.items,
                itemsSelected,
                onServiceMethodSelected = viewModel::onServiceMethodSelected,
            )

            DoneMonoButtonView(enabled = true, onBackPressed)
        },
    )
}

@Composable
private fun FiltersContent(
    modifier: Modifier,
    lazyItems: List<LazyListItem>,
    itemsSelected: List<String>,
    onServiceMethodSelected: (String) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // LazyColumn needs keys that are unique in the list, because it uses them to keep each
        // row's state when items move. The content type lets it reuse compositions between rows of
        // the same kind.
        items(
            count = lazyItems.size,
            key = { index -> lazyItems[index].key },
            contentType = { index -> lazyItems[index].contentType }) { index ->
            val item = lazyItems[index]
            val itemKey = item.key

            // Only Item entries are drawn, each followed by a divider. Any other content type
            // produces an empty slot.
            when (item.contentType) {
                LazyContentType.Item -> {
                    ItemView(
                        key = itemKey,
                        displayName = item.data as String,
                        checked = itemsSelected.contains(itemKey),
                        onKeySelected = onServiceMethodSelected,
                    )

                    Divider(
                        color = colors.primary.gray16,
                    )
                }
                else -> {}
            }
        }
    }
}

@Composable
private fun ItemView(
    key: String,
    displayName: String,
    checked: Boolean,
    onKeySelected: (id: String) -> Unit,
) {
    // The checked flag only picks the drawable. The row holds no toggle state of its own.
    val iconId = if (checked) {
        R.drawable.ic_selected_checkbox
    } else {
        R.drawable.ic_unselected_checkbox
    }

    // The whole row is the tap target, padding included, because clickable comes before padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onKeySelected(key) }
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left over, which pins the icon to the end of the
        // row.
        Text(modifier = Modifier.weight(1f), text = displayName, style = fonts.body1)

        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
