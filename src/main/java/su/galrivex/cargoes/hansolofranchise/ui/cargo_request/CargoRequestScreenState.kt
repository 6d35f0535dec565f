/*
 * Lists every phase of the screen, so a `when` over the sealed class must handle each one; only
 * ContractInfoLoading and ShowCargoRequestState carry the full screen snapshot.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo

sealed class CargoRequestScreenState {

    data object Loading : CargoRequestScreenState()

    data object Starting : CargoRequestScreenState()

    data class ContractInfoLoading(
        val data: CargoRequestScreenData
    ) : CargoRequestScreenState()

    /**
     * Carries only the possibly null cargo, not the full screen snapshot.
     */
    data class PlannedArrivalTime(val cargoFullInfo: CargoFullInfo?) : CargoRequestScreenState()

    data class ShowCargoRequestState(
        val data: CargoRequestScreenData
    ) : CargoRequestScreenState()

    data object Error : CargoRequestScreenState()
}
