/*
 * Either Success with data or Error with a full info failure; Error fits any Data through Nothing.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info

sealed interface CargoFullInfoExecutionResult<out Data> {
    class Error(val error: CargoFullInfoExecutionError) : CargoFullInfoExecutionResult<Nothing>
    class Success<out Data>(val data: Data) : CargoFullInfoExecutionResult<Data>
}
