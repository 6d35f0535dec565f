/*
 * Pairs success data with the EditRequestDetailsVerificationCodeExecutionError cases; Error is
 * typed Nothing, so under out variance it matches any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

sealed class EditRequestDetailsVerificationCodeExecutionResult<out Data> {

    class Success<Data>(val data: Data) : EditRequestDetailsVerificationCodeExecutionResult<Data>()

    class Error(val error: EditRequestDetailsVerificationCodeExecutionError): EditRequestDetailsVerificationCodeExecutionResult<Nothing>()
}
