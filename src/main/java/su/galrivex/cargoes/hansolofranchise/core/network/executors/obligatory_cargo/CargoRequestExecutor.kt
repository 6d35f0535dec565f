/*
 * Runs cargo network calls through a shared executor and turns each outcome into a
 * CargoRequestExecutionResult, with a try count that differs between reads and sends. Both public
 * methods delegate to the two-argument execute, which hands RequestRepeater a single-attempt call
 * plus a predicate that judges each result. The single-attempt execute maps NetworkResult onto the
 * cargo result types. HTTP errors are classified in a fixed order: empty body, invalid
 * verification code, form data errors on 422, cargo status errors on 400, and finally generic
 * error data. Transport failures are passed on as Failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.obligatory_cargo

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.InvalidFormDataErrorsParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ObligatoryCargoRequestErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.VerifyCargoRequestInvalidCodeErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class CargoRequestExecutor {

    /**
     * One instance serves every attempt of every call made through this object.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody
    ): CargoRequestExecutionResult<ResponseBody> {
        // Passes SEND_DATA_TRY_COUNT of 1, against 3 for readData.
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody
    ): CargoRequestExecutionResult<ResponseBody> {
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): CargoRequestExecutionResult<ResponseBody> {
        // The predicate returns true for Success and for any Error whose error is not Failure. For
        // example, an InvalidCode result yields true, while a Failure wrapping a thrown exception
        // yields false.
        return RequestRepeater(
            tryCount,
            { execute(request) },
            // Only failures (not server-reported errors) are retried
            { result ->
                result is CargoRequestExecutionResult.Success ||
                    (result is CargoRequestExecutionResult.Error &&
                        result.error !is CargoRequestExecutionError.Failure)
            }
        )
    }

    /**
     * Performs one attempt; the lambda in the two-argument execute resolves to this overload
     * because it passes only the request.
     */
    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody
    ): CargoRequestExecutionResult<ResponseBody> {
        val result = networkRequestExecutor.execute { request() }
        return when (result) {
            is NetworkResult.Success -> CargoRequestExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> CargoRequestExecutionResult.Error(
                convertNetworkErrorToExecutionError(result.error)
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError
    ): CargoRequestExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody
                // A null or empty body returns EmptyError before any parser runs, so every parser
                // below receives a non-empty string.
                if (errorBody.isNullOrEmpty()) {
                    return CargoRequestExecutionError.EmptyError
                }

                val verifyCargoRequestInvalidCodeError = VerifyCargoRequestInvalidCodeErrorParser()
                    .parse(errorBody)

                // This check comes before any status code test, so a body with a parseable
                // verification yields InvalidCode whatever the HTTP code is.
                val verification = verifyCargoRequestInvalidCodeError?.verification
                if (verification != null) {
                    return CargoRequestExecutionError.InvalidCode(
                        getErrorWithAttemptsLeft(verification),
                        verification
                    )
                }

                if (networkError.data.code == NetworkCode.UNPROCESSABLE_ENTITY) {
                    val invalidFormDataErrors = InvalidFormDataErrorsParser().parse(errorBody)
                    // When the parser returns null or an empty error list, control falls through;
                    // the 400 check cannot match a 422, so the generic error data path handles it.
                    if (!invalidFormDataErrors?.errors.isNullOrEmpty()) {
                        return CargoRequestExecutionError.InvalidFormData(invalidFormDataErrors)
                    }
                }

                if (networkError.data.code == NetworkCode.BAD_REQUEST) {
                    val obligatoryCargoError =
                        ObligatoryCargoRequestErrorParser().parse(errorBody)
                    if (obligatoryCargoError != null) {
                        return when (obligatoryCargoError.type) {
                            // The parsed type string is matched against each CargoError code; only
                            // these codes become CargosStatusError.
                            CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED.code ->
                                CargoRequestExecutionError.CargosStatusError(
                                    CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED
                                )
                            CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND.code ->
                                CargoRequestExecutionError.CargosStatusError(
                                    CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND
                                )
                            // Both of these codes map to the single CARGO_TAKEN_BY_ANOTHER_MEMBER
                            // value.
                            CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER.code,
                            CargoError.CARGO_TAKEN_BY_ANTOHER_MEMBER.code ->
                                CargoRequestExecutionError.CargosStatusError(
                                    CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER
                                )
                            else ->
                                CargoRequestExecutionError.VerificationError(obligatoryCargoError)
                        }
                    }
                }

                // Reached by any HTTP error that none of the checks above claimed, including 400
                // and 422 bodies whose parsers found nothing usable.
                return createExecutionErrorWithErrorData(errorBody)
            }
            is NetworkError.Failure -> CargoRequestExecutionError.Failure(
                networkError.throwable
            )
        }
    }

    private fun createExecutionErrorWithErrorData(errorBody: String):
        CargoRequestExecutionError {
        // If ErrorDataParser throws, the result is a Failure wrapping ServerError rather than
        // Expected. Because the retry predicate returns false for Failure, a body that cannot be
        // parsed is judged the same way as a transport failure.
        return try {
            val errorData = ErrorDataParser().parse(errorBody)
            CargoRequestExecutionError.Expected(errorData)
        } catch (exception: Throwable) {
            val throwable = ApplicationThrowable(NetworkThrowable.ServerError(exception))
            CargoRequestExecutionError.Failure(throwable)
        }
    }

    private fun getErrorWithAttemptsLeft(verification: RequestVerification): String {
        // A missing attemptsLeft is passed as 0, so the message uses the plural form for zero
        // attempts.
        return ResourcesUtils.getQuantityString(
            R.plurals.error_code_attempts_left,
            verification.attemptsLeft ?: 0
        )
    }

    /**
     * Try counts handed to RequestRepeater: 3 for readData and 1 for sendData.
     */
    private companion object {
        const val READ_DATA_TRY_COUNT = 3
        const val SEND_DATA_TRY_COUNT = 1
    }
}
