/*
 * Closed set of fuel accounts failures, wrapped by FuelAccountsExecutionResult.Error. EmptyError
 * and FuelAccountsUnavailable are payload-free singletons, while the other two cases carry
 * ErrorData or an ApplicationThrowable.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.fuel_accounts

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed class FuelAccountsExecutionError {
    object EmptyError : FuelAccountsExecutionError()
    class Expected(val data: ErrorData) : FuelAccountsExecutionError()
    class Failure(val throwable: ApplicationThrowable) : FuelAccountsExecutionError()
    object FuelAccountsUnavailable : FuelAccountsExecutionError()
}
