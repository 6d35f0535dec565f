/*
 * Runs a suspending request for request verification, repeats it through RequestRepeater and turns
 * the outcome into a VerifyRequestExecutionResult. Both sendData and readData go through the
 * private execute, which differ only in the try count. Each try hands the request to
 * NetworkRequestExecutor and maps its NetworkResult to Success or to an Error. HTTP errors are
 * sorted by trying parsers on the error body in a fixed order, and other network errors become
 * Failure. The only state the class holds is one NetworkRequestExecutor instance, used by every
 * call and every try.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.request

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.EditRequestDetailsVerificationErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.VerifyCargoRequestInvalidCodeErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class VerifyRequestExecutor {
    /**
     * Created once per VerifyRequestExecutor and used for every try of every request made through
     * it.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    /**
     * Hands RequestRepeater a try count of 1, where readData hands it 3.
     */
    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody,
    ): VerifyRequestExecutionResult<ResponseBody> = execute(SEND_DATA_TRY_COUNT, request)

    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody,
    ): VerifyRequestExecutionResult<ResponseBody> = execute(READ_DATA_TRY_COUNT, request)

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody,
    ): VerifyRequestExecutionResult<ResponseBody> = RequestRepeater(
        tryCount,
        { execute(request) },
        // A success or a server-reported error is final; only failures are tried again
        { result ->
            result is VerifyRequestExecutionResult.Success ||
                (result is VerifyRequestExecutionResult.Error &&
                    result.error !is VerifyRequestExecutionError.Failure)
        },
    )

    /**
     * Runs one try. The repeater decides from its result whether to try again.
     */
    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody,
    ): VerifyRequestExecutionResult<ResponseBody> =
        when (val executionResult = networkRequestExecutor.execute { request() }) {
            is NetworkResult.Success -> VerifyRequestExecutionResult.Success(executionResult.responseBody)
            is NetworkResult.Error -> VerifyRequestExecutionResult.Error(
                convertNetworkErrorToExecutionError(executionResult.error),
            )
        }

    /**
     * The checks run in order and the first that matches decides the error type. An empty body
     * comes first, then an invalid code from any HTTP status, then the edit-details parser for
     * status 400 only, and last the generic error data.
     */
    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError,
    ): VerifyRequestExecutionError {
        if (networkError is NetworkError.HTTP) {
            val errorBody = networkError.data.errorBody
            // A null or empty body returns EmptyError before any parser runs.
            if (errorBody.isNullOrEmpty()) {
                return VerifyRequestExecutionError.EmptyError
            }

            // Runs for every HTTP status. A null parse result or a missing verification falls
            // through to the later checks.
            VerifyCargoRequestInvalidCodeErrorParser()
                .parse(errorBody)
                ?.verification
                ?.let { verification ->
                    return VerifyRequestExecutionError.InvalidCode(
                        message = verification.getErrorWithAttemptsLeft(),
                        verification = verification,
                    )
                }

            // Bodies with any other status skip this parser and go straight to the generic error
            // data.
            if (networkError.data.code == 400) {
                val verificationError =
                    EditRequestDetailsVerificationErrorParser().parse(errorBody)

                if (verificationError != null) {
                    return when (verificationError.type) {
                        CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED.code -> {
                            VerifyRequestExecutionError.CargoStatusError(
                                CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED,
                            )
                        }

                        CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND.code -> {
                            VerifyRequestExecutionError.CargoStatusError(
                                CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND,
                            )
                        }

                        // Both codes map to the same CARGO_TAKEN_BY_ANOTHER_MEMBER result.
                        CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER.code,
                        CargoError.CARGO_TAKEN_BY_ANTOHER_MEMBER.code -> {
                            VerifyRequestExecutionError.CargoStatusError(
                                CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER,
                            )
                        }

                        else -> VerifyRequestExecutionError.VerificationError(
                            verificationError,
                        )
                    }
                }
            }

            // Reached when no earlier parser gave a result, including a 400 body that the
            // edit-details parser could not read.
            return createExecutionErrorWithErrorData(errorBody)
        }

        // Any error that is not HTTP is cast to NetworkError.Failure, and its throwable is passed
        // on unchanged.
        return VerifyRequestExecutionError.Failure(
            throwable = (networkError as NetworkError.Failure).throwable,
        )
    }

    private fun createExecutionErrorWithErrorData(errorBody: String): VerifyRequestExecutionError =
        try {
            val errorData = ErrorDataParser().parse(errorBody)

            VerifyRequestExecutionError.Expected(errorData)
        } catch (t: Throwable) {
            val throwable = ApplicationThrowable(
                NetworkThrowable.ServerError(t),
            )

            VerifyRequestExecutionError.Failure(
                throwable = throwable,
            )
        }

    /**
     * Builds the message from the plural resource, with the plural form picked by quantity. A null
     * attemptsLeft is treated as 0, so the zero-attempts form is used.
     */
    private fun RequestVerification.getErrorWithAttemptsLeft(): String =
        ResourcesUtils.getQuantityString(
            resourceId = R.plurals.error_code_attempts_left,
            quantity = attemptsLeft ?: 0,
        )

    private companion object {
        const val READ_DATA_TRY_COUNT = 3

        const val SEND_DATA_TRY_COUNT = 1
    }
}
