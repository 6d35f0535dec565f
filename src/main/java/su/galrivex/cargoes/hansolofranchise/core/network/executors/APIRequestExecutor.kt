/*
 * Runs API calls and maps their outcome to ExecutionResult. sendData and readData differ only in
 * the try count handed to RequestRepeater. Each attempt goes through NetworkRequestExecutor, and
 * its NetworkResult is converted: HTTP errors become EmptyError or Expected with parsed ErrorData,
 * and transport failures become Failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ClientErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class APIRequestExecutor {

    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(request: suspend () -> ResponseBody): ExecutionResult<ResponseBody> =
        execute(tryCount = SEND_DATA_TRY_COUNT, request = request)

    suspend fun <ResponseBody> readData(request: suspend () -> ResponseBody): ExecutionResult<ResponseBody> =
        execute(tryCount = READ_DATA_TRY_COUNT, request = request)

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> {
        // The lambda runs one attempt through the single-argument execute overload. The predicate
        // returns false only for ExecutionError.Failure, so a parsed server error or EmptyError is
        // accepted just like Success.
        return RequestRepeater.invoke(
            tryCount,
            { execute(request) },
            { result ->
                result is ExecutionResult.Success ||
                        (result is ExecutionResult.Error && result.error !is ExecutionError.Failure)
            }
        )
    }

    private suspend fun <ResponseBody> execute(request: suspend () -> ResponseBody): ExecutionResult<ResponseBody> {
        return when (val result = networkRequestExecutor.execute(apiRequest = request)) {
            is NetworkResult.Success -> ExecutionResult.Success(
                data = result.responseBody
            )

            is NetworkResult.Error -> ExecutionResult.Error(
                error = convertNetworkErrorToExecutionError(
                    networkError = result.error
                )
            )
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): ExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                // A null body and an empty string both end up empty here, so either one yields
                // EmptyError without any parsing.
                val errorBody: String = networkError.data.errorBody.orEmpty()
                if (errorBody.isEmpty()) {
                    return ExecutionError.EmptyError
                }
                // Bad Request bodies are tried in the client error format first
                if (networkError.data.code == NetworkCode.BAD_REQUEST) {
                    // If the body decodes, `also` returns straight out of the function, mapping
                    // detail to message and type to code. A null result falls through, so a 400
                    // with a different body shape still becomes Expected via ErrorDataParser.
                    ClientErrorParser().parse(
                        errorBody = errorBody
                    )?.also { clientErrorData ->
                        return ExecutionError.Expected(
                            data = ErrorData(
                                message = clientErrorData.detail,
                                code = clientErrorData.type,
                                title = clientErrorData.title
                            )
                        )
                    }
                }
                createExecutionErrorWithErrorData(
                    errorBody = errorBody
                )
            }

            is NetworkError.Failure -> ExecutionError.Failure(
                networkError.throwable
            )
        }
    }

    private fun createExecutionErrorWithErrorData(errorBody: String): ExecutionError {
        return runCatching<ExecutionError> {
            // ErrorDataParser already swallows fromJson failures, so this is normally Expected.
            // getOrElse wraps only exceptions thrown outside that guard, such as from creating the
            // Moshi adapter.
            ExecutionError.Expected(
                data = ErrorDataParser().parse(
                    errorBody = errorBody
                )
            )
        }.getOrElse { throwable ->
            ExecutionError.Failure(
                ApplicationThrowable(
                    NetworkThrowable.ServerError(
                        throwable
                    )
                )
            )
        }
    }

    private companion object {
        /**
         * Passed as tryCount for sendData; reads pass READ_DATA_TRY_COUNT, which is 3.
         */
        const val SEND_DATA_TRY_COUNT = 1

        const val READ_DATA_TRY_COUNT = 3
    }
}
