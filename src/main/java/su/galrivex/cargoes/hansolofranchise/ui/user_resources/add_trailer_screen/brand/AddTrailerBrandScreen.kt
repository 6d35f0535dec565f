/*
 * Shows a searchable list of trailer brands and returns the tapped one to the previous screen. The
 * view model's screen state flow supplies the loading flag, the error flag and the brand list, and
 * the screen redraws on each emission. Typing stores the query locally and asks the view model to
 * search, so the rows come from the model's state, not from the query itself. Tapping a row stores
 * that brand on the "ADD_TRAILER" back-stack entry and pops back. The `brand` argument only
 * decides which row is highlighted.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.brand

import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder

import ui.EditTextView
import ui.ScreenScaffoldView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
fun AddTrailerBrandScreen(
    navController: NavHostController,
    brand: TrailerBrand?,
) {
    // The factory is used only when no instance exists for this owner yet, so the same view model
    // and its search results survive recomposition.
    val model: AddTrailerBrandScreenViewModel = viewModel(factory = AddTrailerBrandScreenViewModel.Factory())
    val state = model.screenStateFlow.collectAsState()

    // `getBackStackEntry` throws if no "ADD_TRAILER" entry is on the back stack. The value is
    // written before popping so it is already present when that screen resumes, and the receiver
    // must read the same "TrailerBrandSelected" key.
    val onTrailerBrandClicked: (TrailerBrand) -> Unit = { trailerBrand ->
        // Hands the chosen brand back to the add-trailer screen
        navController.getBackStackEntry("ADD_TRAILER").savedStateHandle["TrailerBrandSelected"] = trailerBrand
        navController.popBackStack()
    }

    // `remember` keeps the query across recompositions but not across configuration changes, while
    // the view model's results can outlive it.
    val searchQuery = remember { mutableStateOf("") }
    // The field is updated before the search starts, so the typed text appears at once whatever
    // the search returns.
    val onSearchQueryChange: (String) -> Unit = { query ->
        searchQuery.value = query
        model.searchBrands(query)
    }

    ScreenScaffoldView(
        title = stringResource(R.string.label_trailer_brand),
        navigateUpPainter = painterResource(R.drawable.ic_cross),
        isLoading = state.value.isLoading,
        isError = state.value.isError,
        onTryAgain = model::onTryAgain,
        onBackPressed = { navController.popBackStack() },
        content = {
            Column(
                modifier = Modifiers.modifierFillMaxSize.background(color = colors.base.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                EditTextView(
                    value = searchQuery.value,
                    onValueChange = onSearchQueryChange,
                    singleLine = true,
                    leadingIcon = { Image(painter = painterResource(id = R.drawable.ic_search), contentDescription = null) },
                    trailingIcon = { },
                    modifier = Modifier
                        .shadow(elevation = 8.dp, ambientColor = colors.primary.gray)
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .background(color = colors.base.white),
                )

                // An empty list, for example after a query with no matches, shows the placeholder
                // instead of the list.
                if (state.value.trailerBrands.isEmpty()) {
                    Column(
                        modifier = Modifiers.modifierFillMaxSize,
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        EmptyPlaceholder()
                    }
                } else {
                    LazyColumn(modifier = Modifiers.modifierFillMaxSize) {
                        // Each row gets the id of the brand passed in, or null when none was
                        // given, so that the row can compare it with its own value.
                        items(state.value.trailerBrands) { trailerBrand ->
                            TrailerBrandItemView(
                                brand = trailerBrand,
                                trailerBrandIdSelected = brand?.value,
                                onTrailerBrandClicked = onTrailerBrandClicked
                            )
                        }
                    }
                }
            }

        }
    )
}

@Composable
private fun TrailerBrandItemView(
    brand: TrailerBrand,
    trailerBrandIdSelected: Int?,
    onTrailerBrandClicked: (TrailerBrand) -> Unit
) {
    // `clickable` comes before `background` and `padding`, so the whole row, padding included,
    // responds to taps and shows the tint.
    Row(
        modifier = Modifiers.modifierFillMaxWidth
            .wrapContentHeight()
            .clickable { onTrailerBrandClicked(brand) }
            .background(color = if (brand.value == trailerBrandIdSelected) colors.primary.gray16 else Color.Unspecified)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A brand with no display name shows blank text, but its row can still be tapped and
        // selected.
        Text(text = brand.displayName ?: "", style = fonts.body1)
    }
}
