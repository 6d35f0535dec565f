/*
 * Failure kinds for full cargo info calls, mirroring the contract errors: the general kinds plus a
 * status case holding a CargoError.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

sealed interface CargoFullInfoExecutionError {
    object EmptyError : CargoFullInfoExecutionError
    class Failure(val throwable: ApplicationThrowable) : CargoFullInfoExecutionError
    class Expected(val data: ErrorData) : CargoFullInfoExecutionError
    /**
     * Data class, so equality and hashing follow errorType alone; the other cases here have no
     * such generated equality.
     */
    data class CargoStatusError(val errorType: CargoError) : CargoFullInfoExecutionError
}
