package su.galrivex.cargoes.hansolofranchise.core.network.executors.multiservice

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ClientErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.multiservice.MultiserviceExecutionResult

/**
 * Wraps caller-supplied suspend requests, runs them through NetworkRequestExecutor and maps every
 * outcome into a MultiserviceExecutionResult, so callers never handle a NetworkResult or a
 * NetworkError directly.
 */
class APIMultiserviceExecutor {

    private val networkRequestExecutor = NetworkRequestExecutor()

    /**
     * Passes a try count of 1, so a send that fails is not attempted a second time by this
     * executor.
     */
    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody
    ): MultiserviceExecutionResult<ResponseBody> = execute(SEND_DATA_TRY_COUNT, request)

    /**
     * Passes a try count of 3, so under the stop rule below, a read that keeps ending in Failure
     * can be attempted more than once.
     */
    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody
    ): MultiserviceExecutionResult<ResponseBody> = execute(READ_DATA_TRY_COUNT, request)

    // Retries only while the result is a failure; success or an error response ends the attempts.
    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): MultiserviceExecutionResult<ResponseBody> = RequestRepeater(tryCount, {
        execute(request)
    }, {
        // For example, an HTTP error with a parsable body becomes Expected and stops the attempts,
        // while a thrown transport error becomes Failure and permits another one; an unparsable
        // error body also ends as Failure, so it is retried too.
        it is MultiserviceExecutionResult.Success ||
                (it is MultiserviceExecutionResult.Error && it.error !is MultiserviceExecutionError.Failure)
    })

    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody
    ): MultiserviceExecutionResult<ResponseBody> {
        // Each call invokes request anew, so every repeated attempt issues the request again
        // rather than reusing an earlier response.
        val apiCallResult = networkRequestExecutor.execute { request() }
        return when (apiCallResult) {
            is NetworkResult.Success -> MultiserviceExecutionResult.Success(apiCallResult.responseBody)
            is NetworkResult.Error -> {
                val executionError = convertNetworkErrorToExecutionError(apiCallResult.error)
                MultiserviceExecutionResult.Error(executionError)
            }
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): MultiserviceExecutionError =
        when (networkError) {
            is NetworkError.Failure -> MultiserviceExecutionError.Failure(networkError.throwable)
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody
                // The checks run in order, so a missing or empty body wins over the status code: a
                // 422 with no body yields EmptyError, not ClientError.
                when {
                    errorBody.isNullOrEmpty() -> MultiserviceExecutionError.EmptyError
                    networkError.data.code == NetworkCode.UNPROCESSABLE_ENTITY -> {
                        // If ClientErrorParser returns null for a 422 body, the body falls through
                        // to the generic error-data parsing used for other codes.
                        ClientErrorParser().parse(errorBody)?.let { validationPayload ->
                            MultiserviceExecutionError.ClientError(validationPayload)

                        } ?: createExecutionErrorWithErrorData(errorBody)
                    }

                    else -> createExecutionErrorWithErrorData(errorBody)
                }
            }
        }

    /**
     * Any throwable raised while parsing, not only a format error, becomes a Failure wrapping a
     * ServerError, which the retry rule treats as worth another attempt.
     */
    private fun createExecutionErrorWithErrorData(errorBody: String): MultiserviceExecutionError = try {
        MultiserviceExecutionError.Expected(data = ErrorDataParser().parse(errorBody))
    } catch (throwable: Throwable) {
        val parsingError =
            ApplicationThrowable(NetworkThrowable.ServerError(cause = throwable))
        MultiserviceExecutionError.Failure(parsingError)
    }

    private companion object {
        const val SEND_DATA_TRY_COUNT = 1
        const val READ_DATA_TRY_COUNT = 3
    }
}
