/*
 * Holds either success data or one RequestVerificationCodeExecutionError; Error's Nothing type
 * lets it stand for any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

sealed class RequestVerificationCodeExecutionResult<out Data> {

    class Success<Data>(val data: Data) : RequestVerificationCodeExecutionResult<Data>()

    class Error(val error: RequestVerificationCodeExecutionError) :
        RequestVerificationCodeExecutionResult<Nothing>()
}
