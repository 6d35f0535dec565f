/*
 * Either Success with data or Error with a contract failure; out variance lets one Error serve any
 * Data type.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts

sealed interface CargoContractsExecutionResult<out Data> {
    class Error(val error: CargoContractsExecutionError) : CargoContractsExecutionResult<Nothing>
    class Success<out Data>(val data: Data) : CargoContractsExecutionResult<Data>
}
