/*
 * Shows a checklist of fuel categories whose rows and selection come from
 * FuelCategoriesFilterScreenViewModel, seeded with FuelFiltersData that the previous back stack
 * entry stored under "Data". The screen collects two state flows: the screen state supplies
 * loading, error and the row list, and the selected keys drive the checkboxes and the reset
 * action. Row taps, reset and retry go back to the view model. The toolbar arrow, the system back
 * gesture and the Done button all run one handler, which calls resetPriceFilterIfNeed before
 * onBackPressed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.fuel_categories

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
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
fun FuelCategoriesFilterScreen(
    navController: NavHostController,
    onBackPressed: () -> Unit
) {
    // Null when there is no previous entry or nothing was stored under "Data"; the null is still
    // handed to the factory.
    val data = navController
        .previousBackStackEntry
        ?.savedStateHandle
        ?.get<FuelFiltersData>("Data")
    // checkNotNull throws IllegalStateException when no ViewModelStoreOwner is in scope. The
    // factory only runs when the owner has no instance yet, so later recompositions reuse the same
    // view model and do not re-read data.
    val viewModel: FuelCategoriesFilterScreenViewModel = viewModel(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current),
        factory = FuelCategoriesFilterScreenViewModel.Factory(data)
    )
    val screenState by viewModel.screenStateFlow.collectAsState()
    val itemsSelected by viewModel.itemsSelectedFlow.collectAsState()

    // One lambda is shared by all three exits, so the view model is always called before
    // navigation, whichever way the user leaves.
    val handleBackPressed = {
        viewModel.resetPriceFilterIfNeed()
        onBackPressed()
    }
    MapFiltersScaffoldView(
        title = FilterItemValues.FuelCategories.title,
        icon = R.drawable.ic_arrow_left,
        isResetActionVisible = itemsSelected.isNotEmpty(),
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        onTryAgain = { viewModel.onTryAgain() },
        onBackPressed = handleBackPressed,
        onReset = { viewModel.onReset() }
    ) {
        // Registered inside the scaffold content, so system back is intercepted only while this
        // composable is on screen.
        BackHandler(onBack = handleBackPressed)
        FiltersContent(
            modifier = Modifier.weight(1f),
            items = screenState.items,
            itemsSelected = itemsSelected,
            onFuelCategorySelected = { viewModel.onFuelCategorySelected(it) }
        )
        DoneMonoButtonView(true, onClick = handleBackPressed)
    }
}

@Composable
private fun FiltersContent(
    modifier: Modifier,
    items: List<LazyListItem>,
    itemsSelected: List<String>,
    onFuelCategorySelected: (String) -> Unit
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // Compose requires each key to be unique in the list; a duplicate key makes LazyColumn
        // throw.
        items(count = items.size,
            key = { items[it].key },
            contentType = { items[it].contentType }
        ) {
            val item = items[it]
            val key = item.key
            // Rows of any other content type emit nothing.
            if (item.contentType == LazyContentType.Item) {
                // Throws ClassCastException if an Item row carries non-String data.
                val displayName = item.data as String

                ItemView(
                    key = key,
                    displayName = displayName,
                    isChecked = itemsSelected.contains(key),
                    onKeySelected = onFuelCategorySelected
                )

                Divider(
                    color = colors.primary.gray16
                )
            }
        }
    }
}

@Composable
private fun ItemView(key: String, displayName: String, isChecked: Boolean, onKeySelected: (String) -> Unit) {
    // Picks a checkbox drawable rather than a stateful widget, so the checked look depends only on
    // the passed isChecked.
    val checkBoxRes = if (isChecked) {
        R.drawable.ic_selected_checkbox
    } else {
        R.drawable.ic_unselected_checkbox
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onKeySelected(key) }
            .padding(
                horizontal = 16.dp,
                vertical = 18.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = displayName,
            style = fonts.body1.copy(fontWeight = FontWeight.Bold)
        )
        Icon(
            painter = painterResource(id = checkBoxRes),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
