/*
 * Asks the screen to open driver selection for a contract, passing the current truck and driver
 * choices and any suggested driver.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

class DriversSelectAction(
    private val contractId: String,
    private val viewModel: CargoRequestViewModel,
) {
    /**
     * Each value is read at call time and is null when nothing is set yet.
     */
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            CargoRequestScreenEvent.ShowDriverSelectEvent(
                contractId = contractId,
                cargoId = viewModel.cargoId,
                selectedTruckId = viewModel.cargoRequestFieldSet.truckField.value?.id,
                selectedDriver = viewModel.cargoRequestFieldSet.driverField.value,
                suggestDriver = viewModel.suggestResources?.driver
            )
        )
    }
}
