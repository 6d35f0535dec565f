/*
 * One-shot outcomes the reject view model sends to the screen after a reject request ends:
 * success, a cargo status error, or any other failure.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError

internal sealed interface ObligatoryCargoRejectScreenEvent {

    data class Error(val error: CargoRequestExecutionError) : ObligatoryCargoRejectScreenEvent

    data class ShowCargoStatusError(val errorType: CargoError) : ObligatoryCargoRejectScreenEvent

    object Rejected : ObligatoryCargoRejectScreenEvent

}
