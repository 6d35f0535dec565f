/*
 * Holds either the success data or one CreateDriverPersonExecutionError; Error is typed Nothing,
 * so under out variance it fits any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

sealed class CreateDriverPersonExecutionResult<out Data> {

    class Success<Data>(val data: Data) : CreateDriverPersonExecutionResult<Data>()

    class Error(val error: CreateDriverPersonExecutionError): CreateDriverPersonExecutionResult<Nothing>()
}
