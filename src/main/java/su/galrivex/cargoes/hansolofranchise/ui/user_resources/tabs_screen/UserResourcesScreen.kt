/*
 * Renders the screen for one user resource tab, with a top bar, an optional add button and the
 * tab's content. A view model built for the given tab supplies the screen state. That state sets
 * the top bar's filter icon and whether the add button shows. The button's route comes from the
 * tab stored in that state. The same controller, tab and model then go to ResourceContent for the
 * body.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceViewModelFactory
import su.galrivex.cargoes.hansolofranchise.utils.app_bar.AppBarConfigurator
import ui.theme.colors

/**
 * Through viewModel(), the factory is used only when no model exists yet for the current owner;
 * later calls return the cached one.
 */
@Composable
fun UserResourcesScreen(
    navController: NavHostController,
    tabItem: TabItem,
    onBackBtnClick: () -> Unit,
    model: UserResourceViewModel = viewModel(
        factory = UserResourceViewModelFactory(tabItem)
    )
) {
    val screenState = model.screenState
    val hasSupportHomeButtonInUserResources = AppBarConfigurator.hasSupportHomeButtonInUserResources()

    // The filter icon is shown only when the list has finished loading and is not empty.
    Scaffold(
        topBar = { 
            TopBar(
                title = stringResource(tabItem.titleRes),
                onBackBtnClick = onBackBtnClick,
                onFiltersIconClick = model::onFiltersClicked,
                hasFilters = screenState.hasActiveFilters,
                filtersIsVisible = !screenState.isLoading && !screenState.isEmpty,
                hasSupportHomeButton = hasSupportHomeButtonInUserResources
            ) 
        },
        floatingActionButton = {
            if (screenState.isAddVisible)
                FloatingActionButton(
                    onClick = { when (screenState.tabItem) {
                        // The route comes from the state's tab rather than the parameter, so
                        // Drivers leads to "ADD_DRIVER".
                        TabItem.Trucks -> navController.navigate("ADD_TRUCK")
                        TabItem.Drivers -> navController.navigate("ADD_DRIVER")
                        TabItem.Trailers -> navController.navigate("ADD_TRAILER")
                    } },
                    backgroundColor = colors.base.yellow,
                    contentColor = colors.primary.gray
                ) {
                    // Since contentDescription is null, accessibility services give this icon no
                    // spoken label.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = null
                    )
                }
        }
    ) { paddingValues -> 
        ResourceContent(navController, tabItem, model)
    }
}
