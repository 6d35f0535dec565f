/*
 * Hosts the repair-request flow as a Compose navigation graph inside a fragment. onCreateView
 * hides the action bar, then returns a ComposeView whose themed content holds a NavHost that
 * starts at the list route. The list, create, details, cancel and vehicle-selection screens all
 * share one navController. Details and cancel read a request id from the route path, while vehicle
 * selection reads its inputs from the previous back stack entry's saved state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen.CancelRepairRequestScreen
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.create_request.CreateRequestScreen
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.details.DetailsRepairRequestScreen
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list.RepairRequestListScreen
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle.SelectTransportScreen
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme

class RepairRequestFragment : BaseNavigationFragment(R.layout.compose_item) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        hideActionBar()
        return ComposeView(requireContext()).apply {
            // Tying disposal to viewLifecycleOwner releases the composition when the fragment's
            // view is destroyed, not the fragment itself, so a recreated view gets a new
            // composition in the next onCreateView.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                FuelTheme {
                    // Remembered, so recompositions of this content keep the same controller and
                    // back stack.
                    val navController = rememberNavController()

                    NavHost(navController = navController, startDestination = "LIST") {
                        composable(route = "LIST") {
                            // The list screen's back action is handed to the fragment's
                            // onBackPressed.
                            RepairRequestListScreen({ onBackPressed() }, navController)
                        }
                        composable(route = "NEW") {
                            CreateRequestScreen(navController)
                        }
                        // A route such as "DETAILS/42" yields the string id "42".
                        composable(
                            route = "DETAILS/{RepairRequestId}",
                            arguments = listOf(navArgument("RepairRequestId") {type = NavType.StringType})
                        ) {
                            val id = it.arguments?.getString("RepairRequestId")
                            // Without an id the destination draws nothing.
                            if (id != null) {
                                DetailsRepairRequestScreen(navController, id)
                            }
                        }
                        composable(route = "DELETE/{RepairRequestId}",
                            arguments = listOf(navArgument("RepairRequestId") {type = NavType.StringType})
                        ) {
                            val id = it.arguments?.getString("RepairRequestId")
                            if (id != null) {
                                // Unlike the details screen, the id comes before the navController
                                // here.
                                CancelRepairRequestScreen(id, navController)
                            }
                        }
                        composable(route = "VEHICLE") {
                            // Selection data is passed in by the previous screen's saved state
                            val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
                            // If there is no previous entry, or it stored no ResourceType, nothing
                            // is drawn.
                            val type = savedStateHandle?.get<TabItem>("ResourceType")

                            if (type != null) {
                                // A missing SelectedResource is passed on as null.
                                val transport = savedStateHandle?.get<UserResource?>("SelectedResource")
                                SelectTransportScreen(
                                    navController, type, transport
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
