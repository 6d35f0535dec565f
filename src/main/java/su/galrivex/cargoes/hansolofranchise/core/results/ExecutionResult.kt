/*
 * Holds either a Success payload or an ExecutionError; Error is typed Nothing, so it fits any
 * ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.core.results

sealed class ExecutionResult<out Data> {
    class Error(val error: ExecutionError) : ExecutionResult<Nothing>()
    class Success<out Data>(val data: Data) : ExecutionResult<Data>()
}
