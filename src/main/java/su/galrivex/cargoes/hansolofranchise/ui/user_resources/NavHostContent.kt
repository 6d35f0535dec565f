/*
 * Builds the navigation graph for the user resources area, mapping each string route to a
 * destination. Every destination gets the nav controller. Some also get the bottom sheet show and
 * hide callbacks, and the user resources destination gets the fragment. The graph opens on
 * USER_RESOURCES.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

@Composable
internal fun NavHostContent(
    navController: NavHostController,
    showBottomSheet: (content: @Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit,
    fragment: UserResourcesFragment,
) {
    // startDestination must equal one of the routes registered below, and here it matches the
    // USER_RESOURCES entry.
    NavHost(
        navController = navController,
        startDestination = "USER_RESOURCES"
    ) {
        // FiltersDestination is called directly as a composable with the back stack entry, unlike
        // the destinations below that are constructed first and then invoked.
        composable("FILTERS") {
            FiltersDestination(navController, it, showBottomSheet, hideBottomSheet)
        }

        // The destination object is built inside the lambda, so each run of this content creates a
        // fresh instance. That instance is then invoked with the lambda receiver and the back
        // stack entry.
        composable("USER_RESOURCES") {
            UserResourcesDestination(navController, fragment)(this, it)
        }

        composable("USER_RESOURCE_DETAIL") {
            UserResourceDetailDestination(navController, showBottomSheet, hideBottomSheet)(this, it)
        }

        // This and several following destinations expose their UI through a content member instead
        // of being invoked themselves.
        composable("INDIVIDUAL_LIMIT_EDITING") {
            IndividualLimitEditingDestination(navController, showBottomSheet, hideBottomSheet).content(this, it)
        }

        composable("INDIVIDUAL_LIMIT_CREATING") {
            IndividualLimitCreatingDestination(navController, showBottomSheet, hideBottomSheet).content(this, it)
        }

        composable("ADD_DRIVER") {
            PersonalInfoDestination(navController, showBottomSheet, hideBottomSheet).content(this, it)
        }

        // The passport and license steps receive only the controller, so they cannot open or close
        // the bottom sheet.
        composable("ADD_DRIVER_PASSPORT") {
            PassportDestination(navController).content(this, it)
        }

        composable("ADD_DRIVER_LICENSE") {
            DriverLicenseDestination(navController).content(this, it)
        }

        composable("ADD_DRIVER_CONTRACTS") {
            ContractsDestination(navController, showBottomSheet, hideBottomSheet).content(this, it)
        }

        composable("ISSUE_CODE_INPUT_SCREEN") {
            IssueCodeDestination(navController, it)
        }

        composable("ADD_TRAILER") {
            AddTrailerDestination(navController, it, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_TRAILER_BRAND") {
            AddTrailerBrandDestination(navController, it)
        }

        composable("ADD_VEHICLE_REG_CERT") {
            VehicleRegCertDestination(navController)(this, it)
        }

        composable("ADD_VEHICLE_PASSPORT") {
            VehiclePassportDestination(navController)(this, it)
        }

        composable("ADD_USAGE_CONTRACT") {
            UsageContractDestination(navController, showBottomSheet, hideBottomSheet)(this, it)
        }

        composable("ADD_TRUCK") {
            TruckInfoDestination(navController, showBottomSheet, hideBottomSheet)(this, it)
        }

        composable("ADD_TRUCK_BRAND") {
            TruckBrandDestination(navController)(this, it)
        }
    }
}
