/*
 * Turns a mode picked in the bottom sheet into an action: CreateLimit opens the creation screen,
 * NotSetLimit calls onDeleteLimitsFromTruck on the view model, and any other mode does nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor.dialog.IndividualLimitEditingModes

internal class IndividualLimitModeSelectionHandler(
    private val onShowLimitCreationScreen: () -> Unit,
    private val viewModel:IndividualLimitEditingScreenViewModel,
    private val hideBottomSheet: () -> Unit
): (IndividualLimitEditingModes) -> Unit {
    override fun invoke(mode: IndividualLimitEditingModes) {
        when (mode) {
            IndividualLimitEditingModes.CreateLimit -> {
                onShowLimitCreationScreen()
            }

            IndividualLimitEditingModes.NotSetLimit -> {
                viewModel.onDeleteLimitsFromTruck()
            }

            else -> {}
        }
        // Runs after every branch, including the empty else, so any pick closes the sheet.
        hideBottomSheet()
    }
}
