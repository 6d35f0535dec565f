/*
 * Runs cargo search network calls and turns their outcome into CargoSearchExecutionResult values.
 * Callers choose sendData or readData, which differ only in the try count given to
 * RequestRepeater: 1 for sends and 3 for reads. Each attempt goes through the shared
 * NetworkRequestExecutor, and its NetworkResult is mapped to Success or to an Error with a
 * classified CargoSearchExecutionError.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_search

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult

class CargoSearchRequestExecutor {
    /**
     * A single instance is created with this object and reused for every attempt of every call.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    private companion object {
        const val READ_DATA_TRY_COUNT = 3
        const val SEND_DATA_TRY_COUNT = 1
    }

    suspend fun <ResponseBody : Any> sendData(
        request: suspend () -> ResponseBody
    ): CargoSearchExecutionResult<ResponseBody> {
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody : Any> readData(
        request: suspend () -> ResponseBody
    ): CargoSearchExecutionResult<ResponseBody> {
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody : Any> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): CargoSearchExecutionResult<ResponseBody> {
        // The condition is true for Success and for any Error that does not wrap Failure. Only a
        // Failure result makes it false, so Failure is the one outcome this check separates out.
        return RequestRepeater(tryCount, { execute(request) }) {
            it is CargoSearchExecutionResult.Success ||
                    (it is CargoSearchExecutionResult.Error && it.error !is CargoSearchExecutionError.Failure)
        }
    }

    private suspend fun <ResponseBody : Any> execute(
        request: suspend () -> ResponseBody
    ): CargoSearchExecutionResult<ResponseBody> {
        // The request lambda is wrapped again, so it runs anew on each attempt the repeater makes.
        val result = networkRequestExecutor.execute { request.invoke() }

        return when (result) {
            is NetworkResult.Success -> {
                CargoSearchExecutionResult.Success(result.responseBody)
            }
            is NetworkResult.Error -> {
                CargoSearchExecutionResult.Error(
                    convertNetworkErrorToExecutionError(result.error)
                )
            }
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): CargoSearchExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody

                // FORBIDDEN is checked before the body is looked at, so a forbidden response with
                // a body still yields SearchUnavailable and is never parsed.
                if (networkError.data.code == NetworkCode.FORBIDDEN) {
                    return CargoSearchExecutionError.SearchUnavailable
                }

                when {
                    // Both a null body and "" give EmptyError.
                    errorBody.isNullOrEmpty() -> {
                        return CargoSearchExecutionError.EmptyError
                    }
                    else -> {
                        return createExecutionErrorWithErrorData(errorBody)
                    }
                }
            }
            is NetworkError.Failure -> {
                return CargoSearchExecutionError.Failure(
                    networkError.throwable
                )
            }
        }
    }

    private fun createExecutionErrorWithErrorData(errorBody: String): CargoSearchExecutionError {
        // Any throwable from parsing, such as one from a malformed body, becomes a Failure
        // wrapping ServerError. The condition at 39 then treats it the same as a transport
        // failure.
        return try {
            CargoSearchExecutionError.Expected(ErrorDataParser().parse(errorBody))
        } catch (t: Throwable) {
            CargoSearchExecutionError.Failure(
                ApplicationThrowable(NetworkThrowable.ServerError(t))
            )
        }
    }
}
