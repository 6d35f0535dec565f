/*
 * Builds the replenishment screen body from the current ReplenishmentScreenData. If no operation
 * status is set, it shows the replenishment form. Otherwise it shows the status view, with its
 * buttons wired to the view model and the fragment. It reads stateFlow.value during composition,
 * so it recomposes whenever the state changes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ScreenContentBody(
    private val onHandleBackPressed: () -> Unit,
    private val fragment: ReplenishmentFragment,
    private val stateFlow: State<ReplenishmentScreenData>,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Registered on each composition, so the system back gesture goes to the supplied handler
        // while this body is shown.
        BackHandler(onBack = onHandleBackPressed)

        if (stateFlow.value.isNoneOperationStatus) {
            ReplenishmentContent(
                viewModel = fragment.viewModel,
                stateFlow = stateFlow.value,
                replenishmentType = fragment.replenishmentType,
            )
        } else {
            ReplenishmentStatusContent(
                status = stateFlow.value.status,
                showStatusRequestButton = stateFlow.value.showStatusRequestButton,
                isCheckingStatus = stateFlow.value.isCheckingStatus,
                onReplenishmentStatusClicked = fragment.viewModel::onReplenishmentStatusClicked,
                onNavigateToFuelAccountClicked = fragment::navigateToFuelAccount,
            )
        }
    }
}
