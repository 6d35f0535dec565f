/*
 * Sends the screen an event to navigate to rejecting this cargo request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

class RejectRequestAction(
    private val viewModel: CargoRequestViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            CargoRequestScreenEvent.NavigateToRequestReject(viewModel.cargoId)
        )
    }
}
