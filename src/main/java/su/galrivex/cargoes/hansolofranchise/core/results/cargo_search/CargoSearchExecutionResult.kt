/*
 * Outcome of a cargo search. Success carries data, and Error is typed with Nothing, so out
 * variance lets it fit any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_search

sealed class CargoSearchExecutionResult<out Data> {
    class Success<Data>(val data: Data) : CargoSearchExecutionResult<Data>()
    class Error(val error: CargoSearchExecutionError) : CargoSearchExecutionResult<Nothing>()
}
