/*
 * Outcome of a multiservice operation. Error is typed Nothing, so out variance lets it fit any
 * expected Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.multiservice

sealed class MultiserviceExecutionResult<out Data> {
    class Success<Data>(val data: Data) : MultiserviceExecutionResult<Data>()
    class Error(val error: MultiserviceExecutionError) : MultiserviceExecutionResult<Nothing>()
}
