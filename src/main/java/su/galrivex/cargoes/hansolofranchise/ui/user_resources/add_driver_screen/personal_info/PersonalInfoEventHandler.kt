/*
 * Handles events from the personal-info step as a suspend function, using the screen's navigation
 * controller, dialog flag, bottom-sheet callbacks and view model. A successful save writes result
 * keys into a back-stack entry's saved state and then opens the detail screen. A close request
 * only raises the dialog flag, which the dialog actions clear later. A region request shows a
 * selector in a bottom sheet, and any other event is ignored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.DetailTabs

class PersonalInfoEventHandler(
    private val navController: NavHostController,
    private val id: String?,
    private val showBottomSheet: (content: @Composable (ColumnScope.() -> Unit)) -> Unit,
    private val openDialog: MutableState<Boolean>,
    private val hideBottomSheet: () -> Unit,
    private val viewModel: PersonalInfoViewModel
) : suspend (PersonalInfoEvent) -> Unit {
    override suspend fun invoke(event: PersonalInfoEvent) {
        when (event) {
            is PersonalInfoEvent.InfoAddedSuccess -> {
                // Results are written to the entry that will sit below the new detail screen,
                // which the detail screen reads as the entry below it.
                val resultEntry = if (navController.popBackStack("USER_RESOURCE_DETAIL", false)) {
                    navController.previousBackStackEntry
                } else {
                    // No detail entry was found, so the current entry receives the results.
                    navController.currentBackStackEntry
                }
                // If the chosen entry is null, the safe calls skip every write.
                with(resultEntry?.savedStateHandle) {
                    this?.set("ResourceId", event.resourceId)
                    this?.set("TabItem", TabItem.Drivers)
                    this?.set("NeedReload", true)
                    // The DetailTab key is set only when id is null or empty.
                    if (id.isNullOrEmpty()) {
                        this?.set("DetailTab", DetailTabs.DocumentTab)
                    }
                }
                // popUpTo with inclusive removes the detail entry left after the pop, so only one
                // detail screen ends up on the stack.
                navController.navigate("USER_RESOURCE_DETAIL") {
                    popUpTo("USER_RESOURCE_DETAIL") { inclusive = true }
                }
            }

            PersonalInfoEvent.CloseDriverAddScreen -> {
                openDialog.value = true
            }

            is PersonalInfoEvent.OpenRegionSelector -> {
                // The sheet lambda captures the event for the selector, and closeSheet only calls
                // hideBottomSheet.
                showBottomSheet {
                    RegionSelectorSheet(
                        closeSheet = { hideBottomSheet() },
                        event = event,
                        viewModel = viewModel
                    )
                }
            }

            // Never reached: CloseDriverAddScreen is already handled above
            PersonalInfoEvent.CloseDriverAddScreen -> TODO()

            else -> Unit
        }
    }
}
