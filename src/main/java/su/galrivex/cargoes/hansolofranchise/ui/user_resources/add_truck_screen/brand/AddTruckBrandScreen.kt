/*
 * Shows a searchable list of truck brands and returns the one the user taps to the add-truck
 * screen. The view model supplies the screen state as a flow, covering the brand list and the
 * loading and error flags. Each keystroke in the search field updates the local query and asks the
 * model to search. A tapped brand is written into the saved state of the "ADD_TRUCK" back stack
 * entry, and then this screen is popped. The brand passed in is used only to shade its matching
 * row.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder

import ui.EditTextView
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun AddTruckBrandScreen(navController: NavHostController, brand: TruckBrand?) {
    // The view model is scoped to this navigation destination, so the brand list and search
    // results survive recomposition and configuration changes.
    val model: AddTruckBrandScreenViewModel = viewModel(factory = AddTruckBrandScreenViewModel.Factory())
    // Each new state emitted by the model recomposes the screen, including the loading and error
    // flags and the brand list.
    val screenState by model.screenStateFlow.collectAsState()
    // Hands the chosen brand back to the add-truck screen and closes this one
    val onTruckBrandClicked: (TruckBrand) -> Unit = { brand ->
        navController.getBackStackEntry("ADD_TRUCK")
            .savedStateHandle
            .apply {
                // The add-truck screen must read this same key to receive the brand, and
                // getBackStackEntry throws if no "ADD_TRUCK" entry is on the back stack.
                this["TruckBrandSelected"] = brand
            }
        navController.popBackStack()
    }
    // The query lives only in composition, so it resets when this screen is recreated, while the
    // model's results do not.
    var searchQuery by remember { mutableStateOf("") }
    // The field is updated first so the typed text shows at once, and the filtered brands come
    // back later through screenStateFlow.
    val onSearchQueryChange: (String) -> Unit = {
        searchQuery = it
        model.searchBrands(it)
    }
    // The scaffold decides from the state flags whether to show the loader, the error view or this
    // content, and its retry is handed to the model.
    ScreenScaffoldView(
        title = stringResource(R.string.label_truck_brand),
        navigateUpPainter = painterResource(id = R.drawable.ic_cross),
        isLoading = screenState.isLoading,
        isError = screenState.isError,
        onTryAgain = { model.onTryAgain() },
        onBackPressed = { navController.popBackStack() },
        content = {
            Column(
                modifier = Modifiers.modifierFillMaxSize.background(colors.base.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field stays above both the list and the placeholder, so the query can still
                // be edited when nothing matches.
                EditTextView(
                    value = searchQuery,
                    onValueChange = onSearchQueryChange,
                    singleLine = true,
                    placeholder = { },
                    trailingIcon = { Icon(painter = painterResource(R.drawable.ic_loupe), contentDescription = null, tint = colors.primary.gray40) },
                    modifier = Modifier
                        .shadow(8.dp, ambientColor = colors.primary.gray)
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .background(colors.base.white)
                )
                // When the state holds no brands, a placeholder centred on the vertical axis
                // replaces the list.
                if (screenState.truckBrands.isEmpty()) {
                    Column(
                        modifier = Modifiers.modifierFillMaxSize,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        EmptyPlaceholder()
                    }
                } else {
                    LazyColumn(modifier = Modifiers.modifierFillMaxSize) {
                        items(screenState.truckBrands) {
                            // The incoming brand's value is compared with each row's value, so the
                            // brand chosen earlier appears shaded.
                            TruckBrandItemView(it, brand?.value, onTruckBrandClicked)
                        }
                    }
                }
            }

        }
    )
}

@Composable
private fun TruckBrandItemView(brand: TruckBrand, truckBrandIdSelected: Int?, onTruckBrandClicked: (TruckBrand) -> Unit) {
    // Clickable comes before padding, so the whole padded row responds to a tap, not just the
    // text.
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .wrapContentHeight()
            .clickable { onTruckBrandClicked(brand) }
            .background(if (brand.value == truckBrandIdSelected) colors.primary.gray16 else Color.Unspecified)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A brand with a null display name shows as an empty but still tappable row.
        Text(
            text = brand.displayName.orEmpty(),
            style = fonts.body1
        )
    }
}
