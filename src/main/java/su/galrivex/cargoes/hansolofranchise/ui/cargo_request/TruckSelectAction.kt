/*
 * Asks the screen to open truck selection for a contract, passing the cargo id and the currently
 * chosen truck, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

class TruckSelectAction(
    private val contractId: String,
    private val viewModel: CargoRequestViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            CargoRequestScreenEvent.ShowTruckSelectEvent(
                contractId = contractId,
                cargoId = viewModel.cargoId,
                selectedTruck = viewModel.cargoRequestFieldSet.truckField.value
            )
        )
    }
}
