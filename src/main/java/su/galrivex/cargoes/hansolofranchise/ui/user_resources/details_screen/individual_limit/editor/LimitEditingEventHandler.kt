/*
 * Maps screen events to navigation and bottom-sheet actions. The two result events write a string
 * marker under the key LimitUpdated into the saved state of the USER_RESOURCE_DETAIL back-stack
 * entry, then pop back. That entry must be on the back stack, or getBackStackEntry throws. The two
 * show events pass sheet content built by ModesSheetContent or SelectionSheetContent to
 * showBottomSheet. That content routes the user's choices back to the same view model and hide
 * callback. Any other event is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.UserResourceDetailScreenEvent

internal class LimitEditingEventHandler(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit,
    private val onShowLimitCreationScreen: () -> Unit,
    private val viewModel: IndividualLimitEditingScreenViewModel,
    private val individualLimitsForSelect: List<LazyListItem>
): suspend (UserResourceDetailScreenEvent) -> Unit {
    override suspend fun invoke(event: UserResourceDetailScreenEvent) {
        when (event) {
            // The result is handed to the detail screen before going back to it
            UserResourceDetailScreenEvent.LimitHasBeenChanged -> {
                navController.getBackStackEntry("USER_RESOURCE_DETAIL")
                    .savedStateHandle["LimitUpdated"] = "LimitHasBeenChanged"
                // Writing before popping means the marker is already in place when the detail
                // entry becomes current again.
                navController.popBackStack()
            }

            UserResourceDetailScreenEvent.LimitIsUntiedFromTruck -> {
                navController.getBackStackEntry("USER_RESOURCE_DETAIL")
                    .savedStateHandle["LimitUpdated"] =
                    "LimitIsUntiedFromTruck"
                navController.popBackStack()
            }

            UserResourceDetailScreenEvent.ShowLimitEditingModes -> {
                showBottomSheet(
                    ModesSheetContent(
                        hideBottomSheet = hideBottomSheet,
                        onShowLimitCreationScreen = onShowLimitCreationScreen,
                        viewModel = viewModel
                    )
                )
            }

            is UserResourceDetailScreenEvent.ShowSelectionOfLimits -> {
                // Only the event's type is matched; the listed items come from the constructor,
                // not from the event.
                showBottomSheet(
                    SelectionSheetContent(
                        individualLimitsForSelect = individualLimitsForSelect,
                        hideBottomSheet = hideBottomSheet,
                        viewModel = viewModel
                    )
                )
            }

            else -> {}
        }
    }
}
