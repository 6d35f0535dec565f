/*
 * Retry callback that forwards each invocation to the view model's onTryAgain.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

private class TryAgainAction(
    private val viewModel: ReplenishmentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onTryAgain()
    }
}
