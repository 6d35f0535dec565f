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
    // Every route below is a plain string. navigate() calls must use exactly these strings, or
    // navigation throws for an unknown route. startDestination must be one of them.
    NavHost(
        navController = navController,
        startDestination = "USER_RESOURCES"
    ) {
        // Screens that open their own bottom sheets get the show/hide callbacks. Screens without
        // them only receive navController.
        composable("FILTERS") {
            FiltersScreen(navController, showBottomSheet, hideBottomSheet)
        }

        // This is the only destination given the fragment. It is also the start destination, so it
        // is what shows first.
        composable("USER_RESOURCES") {
            UserResourcesScreen(navController, fragment)
        }

        composable("USER_RESOURCE_DETAIL") {
            UserResourceDetailScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("INDIVIDUAL_LIMIT_EDITING") {
            IndividualLimitEditingScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("INDIVIDUAL_LIMIT_CREATING") {
            IndividualLimitCreatingScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_DRIVER") {
            AddDriverScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_DRIVER_PASSPORT") {
            AddDriverPassportScreen(navController)
        }

        composable("ADD_DRIVER_LICENSE") {
            AddDriverLicenseScreen(navController)
        }

        composable("ADD_DRIVER_CONTRACTS") {
            AddDriverContractsScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ISSUE_CODE_INPUT_SCREEN") {
            IssueCodeInputScreen(navController)
        }

        composable("ADD_TRAILER") {
            AddTrailerScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_TRAILER_BRAND") {
            AddTrailerBrandScreen(navController)
        }

        composable("ADD_VEHICLE_REG_CERT") {
            AddVehicleRegCertScreen(navController)
        }

        composable("ADD_VEHICLE_PASSPORT") {
            AddVehiclePassportScreen(navController)
        }

        composable("ADD_USAGE_CONTRACT") {
            AddUsageContractScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_TRUCK") {
            AddTruckScreen(navController, showBottomSheet, hideBottomSheet)
        }

        composable("ADD_TRUCK_BRAND") {
            AddTruckBrandScreen(navController)
        }
    }
}
