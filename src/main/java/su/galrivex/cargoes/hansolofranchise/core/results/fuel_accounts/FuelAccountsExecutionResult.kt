/*
 * Outcome of a fuel accounts operation. Error derives from the Nothing form, so out variance lets
 * it stand for any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.fuel_accounts

sealed class FuelAccountsExecutionResult<out Data> {
    class Success<Data>(val data: Data) : FuelAccountsExecutionResult<Data>()
    class Error(val error: FuelAccountsExecutionError) : FuelAccountsExecutionResult<Nothing>()
}
