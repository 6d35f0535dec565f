/*
 * Passes the id of a tapped transaction row to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class TransactionClickHandler(
        private val viewModel: BusinessAccountViewModel
) : (String) -> Unit {
    override fun invoke(transactionId: String) {
        viewModel.onTransactionClicked(transactionId)
    }
}
