/*
 * Function object that forwards each invocation to the view model's confirm-button handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

class ConfirmButtonAction(private val viewModel: TransportationRejectViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onConfirmButtonClicked()
    }

}
