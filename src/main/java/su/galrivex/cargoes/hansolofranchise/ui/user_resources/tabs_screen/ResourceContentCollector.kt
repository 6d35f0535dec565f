/*
 * Turns user-resource events into navigation. A detail or filters event first writes its arguments
 * into the saved state handle, then navigates to its route.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.FlowCollector
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models.UserResourceEvent

class ResourceContentCollector(
    private val savedStateHandle: SavedStateHandle?,
    private val navController: NavHostController
) : FlowCollector<UserResourceEvent> {

    override suspend fun emit(value: UserResourceEvent) {
        if (value is UserResourceEvent.OpenResourceDetailScreen) {
            // If the handle is null, the arguments are dropped but navigation still happens.
            // Events of any other kind are ignored.
            savedStateHandle?.set("ResourceId", value.id)
            savedStateHandle?.set("TabItem", value.tabItem)
            navController.navigate("USER_RESOURCE_DETAIL")
        } else if (value is UserResourceEvent.OpenFiltersScreen) {
            savedStateHandle?.set("Filters", value.filters)
            navController.navigate("FILTERS")
        }
    }
}
