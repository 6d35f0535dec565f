/*
 * Click handler that reports the transfer button press to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class TransferButtonAction(
    private val viewModel: BusinessAccountViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.onTransferBtnClicked()
    }
}
