/*
 * Closed set of cargo search failures, wrapped by CargoSearchExecutionResult.Error. EmptyError and
 * SearchUnavailable are payload-free singletons, while Expected carries ErrorData and Failure
 * carries an ApplicationThrowable.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_search

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed class CargoSearchExecutionError {
    object EmptyError : CargoSearchExecutionError()
    class Expected(val data: ErrorData) : CargoSearchExecutionError()
    class Failure(val throwable: ApplicationThrowable) : CargoSearchExecutionError()
    object SearchUnavailable : CargoSearchExecutionError()
}
