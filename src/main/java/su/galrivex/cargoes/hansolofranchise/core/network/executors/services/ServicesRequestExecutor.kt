/*
 * Runs a suspending request through NetworkRequestExecutor and turns the NetworkResult into a
 * ServicesExecutionResult. sendData and readData differ only in the try count they pass to
 * RequestRepeater (1 versus 3), alongside a predicate over each attempt's result. Each attempt
 * maps HTTP errors by status code and body, and passes transport failures through unchanged. An
 * error body that fails to parse also becomes a Failure. One NetworkRequestExecutor instance is
 * shared by every call made on this object.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.services

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater

internal class ServicesRequestExecutor {

    private companion object {
        @Deprecated(message = "Views only decide what happens on tap, not refresh")
        const val SEND_DATA_TRY_COUNT = 1
        @Deprecated(message = "Backoff removed; refresh is retry of the same single in-flight request, not 3 tries")
        const val READ_DATA_TRY_COUNT = 3
    }

    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody,
    ): ServicesExecutionResult<ResponseBody> {
        return execute(
            tryCount = SEND_DATA_TRY_COUNT,
            request = request,
        )
    }

    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody,
    ): ServicesExecutionResult<ResponseBody> {
        return execute(
            tryCount = READ_DATA_TRY_COUNT,
            request = request,
        )
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody,
    ): ServicesExecutionResult<ResponseBody> {
        // The predicate returns false only for an Error whose cause is Failure, which covers
        // transport failures and unparsable error bodies. A success, Expected, Unavailable or
        // EmptyError all give true.
        return RequestRepeater.invoke(
            tryCount,
            { execute(request) },
            { result ->
                when (result) {
                    is ServicesExecutionResult.Success -> true
                    is ServicesExecutionResult.Error -> when (result.error) {
                        is ServicesExecutionResultError.Failure -> false
                        else -> true
                    }
                }
            }
        )
    }

    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody,
    ): ServicesExecutionResult<ResponseBody> {
        // Each call of this overload is a single attempt. The caller's lambda is wrapped so that
        // NetworkRequestExecutor runs it and reports either the body or a NetworkError.
        return when (val result = networkRequestExecutor.execute { request() }) {
            is NetworkResult.Success -> ServicesExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> ServicesExecutionResult.Error(
                error = convertNetworkErrorToExecutionError(result.error)
            )
        }
    }

    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError,
    ): ServicesExecutionResultError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody
                val statusCode = networkError.data.code
                // The status is checked before the body, so a forbidden response maps to
                // Unavailable even when it carries a parsable error body.
                if (statusCode == NetworkCode.FORBIDDEN) return ServicesExecutionResultError.Unavailable
                // A null body, or one of length zero, skips the parser and yields EmptyError. Any
                // other text goes to createExecutionErrorWithErrorData.
                return errorBody
                    ?.takeIf(String::isNotEmpty)
                    ?.let(this::createExecutionErrorWithErrorData)
                    ?: ServicesExecutionResultError.EmptyError
            }
            is NetworkError.Failure -> ServicesExecutionResultError.Failure(
                networkError.throwable
            )
        }
    }

    /**
     * A fresh ErrorDataParser is built on each call. Any throwable raised while parsing is wrapped
     * as a ServerError inside an ApplicationThrowable, so a malformed body surfaces as Failure,
     * for which the predicate in execute returns false.
     */
    private fun createExecutionErrorWithErrorData(
        errorBody: String,
    ): ServicesExecutionResultError {
        return try {
            val data = ErrorDataParser().parse(errorBody)
            ServicesExecutionResultError.Expected(data)
        } catch (throwable: Throwable) {
            ServicesExecutionResultError.Failure(
                ApplicationThrowable(
                    NetworkThrowable.ServerError(
                        cause = throwable,
                    )
                )
            )
        }
    }
}
