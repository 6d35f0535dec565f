/*
 * When a bank entry is tapped, this starts the replenishment status check through the fragment's
 * view model and then hides the bottom sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

internal class BankMemberClickedAction(
    private val fragment: ReplenishmentFragment,
    private val hideBottomSheet: () -> Unit,
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.startCheckingReplenishmentStatus()
        hideBottomSheet()
    }
}
