/*
 * Turns one detail-screen event into a UI side effect: a bottom sheet, the delete dialog flag, a
 * toast, an external file viewer or navigation. The caller supplies every one of these effects as
 * a parameter, so this function keeps no state of its own. Edit screens get their data through the
 * saved state handle, which is written just before navigating to each route.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent.*
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast

internal suspend fun handleUserResourceDetailEvent(
    event: UserResourceDetailScreenEvent,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    context: Context,
    savedStateHandle: SavedStateHandle?,
    navController: NavHostController,
    hideBottomSheet: () -> Unit,
    openDialog: MutableState<Boolean>,
    onShowLimitCreationScreen: () -> Unit,
    onShowLimitEditingScreen: () -> Unit
) {
    when (event) {
        is OpenHintBottomSheet -> {
            // The sheet content is a composable lambda, and hideBottomSheet is passed in so the
            // sheet's own controls can dismiss it.
            showBottomSheet {
                HintBottomSheetContent(
                    event,
                    hideBottomSheet
                )
            }
        }

        // This only raises the flag, and nothing in this function lowers it again.
        ShowDeleteResourceDialog -> openDialog.value = true

        is ShowResourceDeletedMessage -> showMessageToast(event.message)

        is OpenFile -> ExternalActions.openFile(context, event.uri, event.mimeType)

        // Both limit callbacks go to the sheet along with hideBottomSheet, so the user picks
        // creation or editing from inside it.
        ShowLimitEditingModes -> {
            showBottomSheet {
                IndividualLimitEditingContent(onShowLimitCreationScreen, onShowLimitEditingScreen, hideBottomSheet)
            }
        }

        is OpenContactsScreen -> {
            // If savedStateHandle is null, the safe call skips storing the data but navigation
            // still happens, so the screen opens without it. Keys are plain strings, and each
            // branch below follows the same pattern.
            savedStateHandle?.set("ContractScans", event.data)
            navController.navigate("ADD_DRIVER_CONTRACTS")
        }

        is OpenDriverLicenseScreen -> {
            savedStateHandle?.set("DriverLicenseData", event.data)
            navController.navigate("ADD_DRIVER_LICENSE")
        }

        is OpenPassportScreen -> {
            savedStateHandle?.set("PassportData", event.data)
            navController.navigate("ADD_DRIVER_PASSPORT")
        }

        is OpenInfoScreen -> {
            // This branch stores two values: the personal info and the resource id.
            savedStateHandle?.set("DriverPersonalInfo", event.info)
            savedStateHandle?.set("ID", event.resourceId)
            navController.navigate("ADD_DRIVER")
        }

        is OpenTrailerInfoEditScreen -> {
            savedStateHandle?.set("TrailerInfoData", event.info)
            navController.navigate("ADD_TRAILER")
        }

        is OpenVehicleRegCertScreen -> {
            savedStateHandle?.set("VehicleRegCertData", event.data)
            navController.navigate("ADD_VEHICLE_REG_CERT")
        }

        is OpenVehiclePassportScreen -> {
            savedStateHandle?.set("VehiclePassportData", event.data)
            navController.navigate("ADD_VEHICLE_PASSPORT")
        }

        is OpenUsageContractScreen -> {
            savedStateHandle?.set("UsageContractData", event.data)
            navController.navigate("ADD_USAGE_CONTRACT")
        }

        is OpenTruckInfoEditScreen -> {
            savedStateHandle?.set("TruckInfoData", event.info)
            navController.navigate("ADD_TRUCK")
        }

        is ShowErrorMessage -> showErrorToast(event.message)

        GoBack -> navController.navigateUp()

        // popUpTo with inclusive removes the existing USER_RESOURCES entry and everything above it
        // before navigating, so a fresh copy replaces it instead of a duplicate being stacked.
        GoBackWithReload -> navController.navigate(
            route = "USER_RESOURCES",
            navOptions = navOptions {
                popUpTo("USER_RESOURCES") { inclusive = true }
            }
        )

        else -> Unit
    }
}
