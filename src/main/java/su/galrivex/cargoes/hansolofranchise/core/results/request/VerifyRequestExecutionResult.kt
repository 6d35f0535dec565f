/*
 * Holds either success data or one VerifyRequestExecutionError; Error's Nothing type lets it stand
 * for any Data.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

sealed class VerifyRequestExecutionResult<out Data> {

    class Success<Data>(val data: Data) : VerifyRequestExecutionResult<Data>()

    class Error(val error: VerifyRequestExecutionError) :
        VerifyRequestExecutionResult<Nothing>()
}
