/*
 * Click handler that navigates to the user resources destination, passing the chosen tab item as
 * the argument of the generated navigation action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

class NavigateToUserResourcesAction(
    private val navController: NavController,
    private val item: TabItem
) : () -> Unit {

    override fun invoke() {
        navController.navigate(MainNavigationDirections.actionToUserResources(item))
    }
}
