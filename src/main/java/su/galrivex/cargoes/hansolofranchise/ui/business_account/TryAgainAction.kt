/*
 * Click handler that forwards a retry request to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class TryAgainAction(
    private val viewModel: BusinessAccountViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onTryAgainCLicked()
    }
}
