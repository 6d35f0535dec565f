/*
 * Wraps the view model's retry handler as a no-argument function object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

class TryAgainAction(private val viewModel: FundTransferScreenViewModel): () -> Unit {

    override fun invoke() {
        viewModel.onTryAgainClicked()
    }
}
