/*
 * Builds the Compose screen for choosing fuel service methods in the map filters. The entry
 * composable reads the incoming filter data from the previous navigation entry, hands it to a view
 * model, and draws the view model's flows inside the shared filters scaffold. Each selectable row
 * reports its key back to the model, and the model's selected-key list decides which rows show a
 * checked box. Back, the arrow and the Done button all leave through the same onBackPressed
 * callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_methods.fuel

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemValues
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.DoneMonoButtonView
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.MapFiltersScaffoldView

import ui.theme.colors
import ui.theme.fonts

@Composable
fun FuelMethodsFilterScreen(
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // The value is null if there is no previous back stack entry or nothing is stored under
    // "Data", and that null still goes to the factory.
    val data = navController.previousBackStackEntry
        ?.savedStateHandle
        ?.get<FuelFiltersData?>("Data")

    // viewModel() only uses the factory when no model exists yet for this owner, so later
    // recompositions keep the first model and the data it was built with.
    val model: FuelMethodsFilterScreenViewModel = viewModel(
        factory = FuelMethodsFilterScreenViewModel.Factory(data),
    )

    val screenState by model.screenStateFlow.collectAsState()
    val itemsSelected by model.itemsSelectedFlow.collectAsState()

    // The reset action is shown only while at least one key is selected.
    MapFiltersScaffoldView(
        FilterItemValues.ServiceMethodsByFuel.title,
        R.drawable.ic_arrow_left,
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        isResetActionVisible = itemsSelected.isNotEmpty(),
        onTryAgain = { model.onTryAgain() },
        onBackPressed = onBackPressed,
        onReset = { model.onReset() },
    ) {
        // Routes the system back gesture to the same callback as the arrow, so every way out runs
        // the same code.
        BackHandler(onBack = { onBackPressed() })

        FiltersContent(
            modifier = Modifier.weight(1f),
            items = screenState.items,
            itemsSelected = itemsSelected,
            onServiceMethodSelected = { model.onServiceMethodSelected(it) },
        )

        DoneMonoButtonView(
            enabled = true,
            onClick = onBackPressed,
        )
    }
}

@Composable
private fun FiltersContent(
    modifier: Modifier,
    items: List<LazyListItem>,
    itemsSelected: List<String>,
    onServiceMethodSelected: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
    ) {

        // Keys come from the items, so a row keeps its identity when the list changes.
        items(
            count = items.count(),
            key = { index -> items[index].key },
            contentType = { index -> items[index].contentType },
        ) {
            val item = items[it]
            val key = item.key
            // Entries whose content type is not Item produce no row and no divider.
            if (item.contentType != LazyContentType.Item) return@items

            // The item's data is treated as the text to show, while its key is what selection
            // stores and reports.
            val data = item.data as String
            ItemView(
                key = key,
                displayName = data,
                checked = itemsSelected.contains(key),
                onKeySelected = onServiceMethodSelected,
            )

            // Each item row is followed by its own divider, including the last one.
            Divider(color = colors.primary.gray16)
        }
    }
}

@Composable
internal fun ItemView(
    key: String,
    displayName: String,
    checked: Boolean,
    onKeySelected: (String) -> Unit,
) {
    // The whole row is the click target, and a click passes the row's key rather than its label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onKeySelected(key) })
            .padding(
                horizontal = 16.dp,
                vertical = 18.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = displayName,
            modifier = Modifier.weight(1f),
            style = fonts.body1,
        )

        Icon(
            painter = painterResource(id = if (checked) R.drawable.ic_selected_checkbox else R.drawable.ic_unselected_checkbox),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
