/*
 * Failure kinds for cargo contract calls: the three general kinds plus a status case that carries
 * a CargoError.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

sealed interface CargoContractsExecutionError {
    object EmptyError : CargoContractsExecutionError
    class Failure(val throwable: ApplicationThrowable) : CargoContractsExecutionError
    class Expected(val data: ErrorData) : CargoContractsExecutionError
    /**
     * As a data class, two CargoStatusError values with the same errorType are equal, unlike
     * Failure or Expected, which compare by identity.
     */
    data class CargoStatusError(val errorType: CargoError) : CargoContractsExecutionError
}
