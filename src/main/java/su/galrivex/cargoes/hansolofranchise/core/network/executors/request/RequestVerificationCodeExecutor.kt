/*
 * Turns a suspend request lambda into a RequestVerificationCodeExecutionResult by running it
 * through NetworkRequestExecutor and mapping any NetworkError into a typed execution error.
 * sendData and readData differ only in the try count they pass to execute(tryCount), which gives
 * RequestRepeater a closure over one attempt and a predicate. The predicate is true for Success
 * and for every Error except Failure. Each HTTP error is classified first by whether its body is
 * empty, then by status code (422, 400, other), and then by what the matching parser extracts. The
 * only state is one NetworkRequestExecutor, shared by every call on the instance.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.request

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.InvalidFormDataErrorsParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.RequestVerificationCodeErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult

internal class RequestVerificationCodeExecutor {

    /**
     * Created once per executor, so every attempt made through sendData or readData on this
     * instance goes through the same NetworkRequestExecutor.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody : Any> sendData(
        request: suspend () -> ResponseBody
    ): RequestVerificationCodeExecutionResult<ResponseBody> {
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody : Any> readData(
        request: suspend () -> ResponseBody
    ): RequestVerificationCodeExecutionResult<ResponseBody> {
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody : Any> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): RequestVerificationCodeExecutionResult<ResponseBody> {
        // The inner execute(request = request) resolves to the one-argument overload below, which
        // makes a single attempt. The lambda's boolean is false only for an Error wrapping
        // Failure; InvalidFormData, Expected, CargoStatusError and EmptyError all make it true.
        return RequestRepeater(tryCount, { execute(request = request) }) { result: RequestVerificationCodeExecutionResult<ResponseBody> ->
            result is RequestVerificationCodeExecutionResult.Success ||
                    (result is RequestVerificationCodeExecutionResult.Error &&
                            result.error !is RequestVerificationCodeExecutionError.Failure)
        }
    }

    private suspend fun <ResponseBody : Any> execute(
        request: suspend () -> ResponseBody
    ): RequestVerificationCodeExecutionResult<ResponseBody> {
        // A single attempt: Success passes its response body through unchanged, and Error is
        // rewritten by convertNetworkErrorToExecutionError.
        return when (val result: NetworkResult<ResponseBody> = networkRequestExecutor.execute(request)) {
            is NetworkResult.Success<ResponseBody> -> RequestVerificationCodeExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> RequestVerificationCodeExecutionResult.Error(
                error = convertNetworkErrorToExecutionError(networkError = result.error)
            )
        }
    }

    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError
    ): RequestVerificationCodeExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                when (true) {
                    // This check comes before the status code, so a 422 or 400 with a null or
                    // empty body yields EmptyError and no parser ever sees an empty string.
                    networkError.data.errorBody.isNullOrEmpty() -> {
                        RequestVerificationCodeExecutionError.EmptyError
                    }
                    (networkError.data.code == 422) -> {
                        // The result may be null, which is why every later access uses safe calls.
                        val errors = InvalidFormDataErrorsParser().parse(networkError.data.errorBody)
                        when (true) {
                            !errors?.errors.isNullOrEmpty() -> {
                                // The !! cannot throw here, because a non-empty errors list
                                // implies errors itself is non-null.
                                RequestVerificationCodeExecutionError.InvalidFormData(errors!!)
                            }
                            else -> {
                                when (true) {
                                    // Without field errors, a non-empty detail becomes the
                                    // message. For example, a 422 body with an empty errors list
                                    // and detail "x" yields Expected with message "x" and carries
                                    // over code, type and title.
                                    !errors?.detail.isNullOrEmpty() -> {
                                        RequestVerificationCodeExecutionError.Expected(
                                            ErrorData(
                                                message = errors?.detail!!,
                                                code = errors.code,
                                                type = errors.type,
                                                title = errors.title
                                            )
                                        )
                                    }
                                    else -> RequestVerificationCodeExecutionError.EmptyError
                                }
                            }
                        }
                    }
                    (networkError.data.code == 400) -> {
                        val parsedError = RequestVerificationCodeErrorParser().parse(
                            errorBody = networkError.data.errorBody
                        )
                        // The parsed type is compared in order against the CargoError codes, and
                        // the first match wins. Two distinct codes both map to
                        // CARGO_TAKEN_BY_ANOTHER_MEMBER.
                        when (true) {
                            (parsedError?.type == CargoError
                                .CARGO_PLACEMENT_CONDITION_WAS_CHANGED
                                .code) -> {
                                RequestVerificationCodeExecutionError.CargoStatusError(
                                    CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED
                                )
                            }
                            (parsedError?.type == CargoError
                                .CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND
                                .code) -> {
                                RequestVerificationCodeExecutionError.CargoStatusError(
                                    CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND
                                )
                            }
                            (parsedError?.type == CargoError.NOT_ENOUGH_BONUSES.code) -> {
                                RequestVerificationCodeExecutionError.CargoStatusError(
                                    CargoError.NOT_ENOUGH_BONUSES
                                )
                            }
                            (parsedError?.type == CargoError
                                .CARGO_TAKEN_BY_ANOTHER_MEMBER
                                .code ||
                            parsedError?.type == CargoError
                                .CARGO_TAKEN_BY_ANTOHER_MEMBER
                                .code) -> {
                                RequestVerificationCodeExecutionError.CargoStatusError(
                                    CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER
                                )
                            }
                            (parsedError != null) -> {
                                RequestVerificationCodeExecutionError.Expected(
                                    data = ErrorData(
                                        message = parsedError.message,
                                        code = parsedError.code.toString()
                                    )
                                )
                            }
                            else -> RequestVerificationCodeExecutionError.EmptyError
                        }
                    }
                    else -> {
                        // Every other status code, such as 500, goes through the generic
                        // ErrorDataParser path.
                        createExecutionErrorWithErrorData(
                            errorBody = networkError.data.errorBody
                        )
                    }
                }
            }
            is NetworkError.Failure -> {
                // Only transport-level failures reach this branch, and it is the only one here
                // whose result the repeater predicate rejects.
                RequestVerificationCodeExecutionError.Failure(
                    throwable = networkError.throwable
                )
            }
        }
    }

    private fun createExecutionErrorWithErrorData(
        errorBody: String
    ): RequestVerificationCodeExecutionError {
        // If parsing throws, the body is treated as a server error. For example, a 500 with an
        // unparseable body becomes Failure, so the predicate treats it the same way as a transport
        // failure.
        return try {
            val errorData = ErrorDataParser().parse(errorBody = errorBody)
            RequestVerificationCodeExecutionError.Expected(errorData)
        } catch (serverError: Throwable) {
            RequestVerificationCodeExecutionError.Failure(
                throwable = ApplicationThrowable(
                    NetworkThrowable.ServerError(serverError)
                )
            )
        }
    }

    private companion object {

        /**
         * Sends are made with a try count of 1.
         */
        const val SEND_DATA_TRY_COUNT = 1

        /**
         * Reads get a try count of 3, so a Failure can be followed by up to two more attempts,
         * depending on how RequestRepeater applies the count.
         */
        const val READ_DATA_TRY_COUNT = 3
    }
}
