/*
 * Asks the screen to open trailer selection for a contract, passing the chosen truck's id, the
 * current trailer and any suggested trailer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

class TrailersSelectAction(
    private val contractId: String,
    private val viewModel: CargoRequestViewModel,
) {
    /**
     * Each value is read at call time and is null when nothing is chosen yet.
     */
    suspend operator fun invoke() {
        viewModel.eventChannel.send(
            CargoRequestScreenEvent.ShowTrailerSelectEvent(
                contractId = contractId,
                cargoId = viewModel.cargoId,
                selectedTruckId = viewModel.cargoRequestFieldSet.truckField.value?.id,
                selectedTrailer = viewModel.cargoRequestFieldSet.trailerField.value,
                suggestTrailer = viewModel.suggestResources?.trailer
            )
        )
    }
}
