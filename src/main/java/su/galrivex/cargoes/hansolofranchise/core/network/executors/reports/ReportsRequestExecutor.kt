/*
 * Runs report requests through a NetworkRequestExecutor and turns each NetworkResult into a
 * ReportsRequestExecutionResult. sendData and readData differ only in the try count they pass to
 * RequestRepeater. Each attempt maps a transport failure to Failure, keeping its throwable. It
 * maps an HTTP FORBIDDEN code to Forbidden and any other HTTP code to EmptyError.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.reports

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.reports.ReportsRequestExecutionResult

internal class ReportsRequestExecutor {

    /**
     * Every attempt from this instance goes through this executor, and only its NetworkResult
     * reaches the mapping below.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    /**
     * Sends use SEND_DATA_TRY_COUNT, so RequestRepeater receives a count of 1.
     */
    suspend fun <ResponseBody>  sendData(request: suspend () -> ResponseBody): ReportsRequestExecutionResult<ResponseBody> {
        return execute(tryCount = SEND_DATA_TRY_COUNT, request = request);
    }

    /**
     * Reads use READ_DATA_TRY_COUNT, so RequestRepeater receives a count of 3.
     */
    suspend fun <ResponseBody> readData(request: suspend () -> ResponseBody): ReportsRequestExecutionResult<ResponseBody> {
        return execute(tryCount = READ_DATA_TRY_COUNT, request = request);
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): ReportsRequestExecutionResult<ResponseBody> {
        // The lambda calls the one-argument execute overload, so each attempt is a single mapped
        // network call. The predicate is false only for an Error wrapping Failure. Success,
        // Forbidden and EmptyError all satisfy it.
        return RequestRepeater(
            tryCount,
            { execute(request) },
            fun(result: ReportsRequestExecutionResult<ResponseBody>): Boolean {
                return result is ReportsRequestExecutionResult.Success
                        || (result is ReportsRequestExecutionResult.Error
                        && result.error !is ReportRequestExecutionError.Failure)
            }
        );
    }

    private suspend fun <ResponseBody> execute(request: suspend () -> ResponseBody): ReportsRequestExecutionResult<ResponseBody> {
        // The when below has no else branch, so it compiles only while it covers both
        // NetworkResult cases.
        val executionResult = networkRequestExecutor.execute { request() };
        return when (executionResult) {
            is NetworkResult.Success -> ReportsRequestExecutionResult.Success(executionResult.responseBody);
            is NetworkResult.Error -> ReportsRequestExecutionResult.Error(
                error = convertNetworkErrorToExecutionError(executionResult.error)
            );
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): ReportRequestExecutionError {
        return when (networkError) {
            is NetworkError.Failure -> ReportRequestExecutionError.Failure(networkError.throwable);
            is NetworkError.HTTP -> {
                val responseHttpData = networkError.data;
                // Only the status code is read and the error body is ignored. For example, any
                // code other than FORBIDDEN becomes EmptyError, whatever the server sent.
                return when (responseHttpData.code) {
                    NetworkCode.FORBIDDEN -> ReportRequestExecutionError.Forbidden;
                    else -> ReportRequestExecutionError.EmptyError;
                }
            }
        }
    }

    private companion object {

        /**
         * The two counts are the only difference between sendData and readData.
         */
        const val SEND_DATA_TRY_COUNT = 1;
        const val READ_DATA_TRY_COUNT = 3;

    }

}
