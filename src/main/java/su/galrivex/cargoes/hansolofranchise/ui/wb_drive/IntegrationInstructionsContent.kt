/*
 * Picks the instructions screen for the integration type held in the screen state. WB and OZON get
 * their fragment composables, wired to the view model's click callbacks, while NONE goes straight
 * to the understand action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.runtime.LaunchedEffect

class IntegrationInstructionsContent(
    private val state: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ScreenState,
    private val viewModel: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragmentViewModel,
    private val fragment: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragment,
    private val fromSuccess: Boolean,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        when (state.externalType) {
            su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus.WB -> {
                fragment.WBDrive(
                    fromSuccess,
                    viewModel::onLinkClicked,
                    viewModel::onCopyClicked,
                    viewModel::onManualClicked,
                    viewModel::onUnderstandClicked
                )
            }
            su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus.OZON -> {
                // OZON also receives the state's string resources, and its callbacks are passed in
                // a different order than for WB.
                fragment.OZONDrive(
                    state.stringResources, fromSuccess, viewModel::onLinkClicked,
                    viewModel::onUnderstandClicked, viewModel::onManualClicked,
                    viewModel::onCopyClicked
                )
            }
            su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus.NONE -> {
                // Keyed on Unit, the effect calls onUnderstandClicked once per entry into
                // composition, not on every recomposition.
                LaunchedEffect(key1 = Unit) {
                    viewModel.onUnderstandClicked()
                }
            }
            else -> {}
        }
    }
}
