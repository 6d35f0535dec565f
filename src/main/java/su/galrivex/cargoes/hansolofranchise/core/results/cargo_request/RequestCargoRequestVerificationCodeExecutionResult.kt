/*
 * Outcome of the verification code request; Error extends the Nothing-typed variant, so one Error
 * value converts to a result of any Data type.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_request

sealed class RequestCargoRequestVerificationCodeExecutionResult<out Data> {
    class Error(val error: RequestCargoRequestVerificationCodeExecutionError) : RequestCargoRequestVerificationCodeExecutionResult<Nothing>()
    class Success<out Data>(val data: Data) : RequestCargoRequestVerificationCodeExecutionResult<Data>()
}
