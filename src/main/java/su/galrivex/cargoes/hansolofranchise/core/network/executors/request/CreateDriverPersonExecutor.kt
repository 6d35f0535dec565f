/*
 * Runs driver-person creation requests through a NetworkRequestExecutor and turns each
 * NetworkResult into a CreateDriverPersonExecutionResult. The try count and the predicate passed
 * to RequestRepeater follow the same pattern as the reports executor. The HTTP error mapping
 * differs because it depends on the response body. An empty body gives EmptyError. A bad-request
 * code is parsed by CreateDriverPersonErrorParser into Expected, and UNPROCESSABLE_ENTITY is
 * parsed by the same parser into InvalidFormData. Any other code is parsed by ErrorDataParser, and
 * a parse exception there becomes a Failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.request

import java.net.HttpURLConnection
import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.CreateDriverPersonErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.CreateDriverPersonExecutionResult

internal class CreateDriverPersonExecutor {

    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(request: suspend () -> ResponseBody): CreateDriverPersonExecutionResult<ResponseBody> {
        return execute(tryCount = SEND_DATA_TRY_COUNT, request = request);
    }

    suspend fun <ResponseBody> readData(request: suspend () -> ResponseBody): CreateDriverPersonExecutionResult<ResponseBody> {
        return execute(tryCount = READ_DATA_TRY_COUNT, request = request);
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): CreateDriverPersonExecutionResult<ResponseBody> {
        // The lambda calls the one-argument execute overload. The predicate is false only for an
        // Error wrapping Failure. That covers transport failures and also Failures built in
        // createExecutionErrorWithErrorData when parsing throws.
        return RequestRepeater(tryCount, { execute(request) }, fun(result: CreateDriverPersonExecutionResult<ResponseBody>): Boolean {
            return result is CreateDriverPersonExecutionResult.Success
                    || (result is CreateDriverPersonExecutionResult.Error
                    && result.error !is CreateDriverPersonExecutionError.Failure)
        });
    }

    private suspend fun <ResponseBody> execute(request: suspend () -> ResponseBody): CreateDriverPersonExecutionResult<ResponseBody> {
        val networkRequestExecutionResult = networkRequestExecutor.execute { request() };
        return when (networkRequestExecutionResult) {
            is NetworkResult.Error -> CreateDriverPersonExecutionResult.Error(
                error = convertNetworkErrorToExecutionError(networkRequestExecutionResult.error)
            )
            is NetworkResult.Success -> CreateDriverPersonExecutionResult.Success(networkRequestExecutionResult.responseBody)
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): CreateDriverPersonExecutionError {
        return when (networkError) {
            is NetworkError.Failure -> CreateDriverPersonExecutionError.Failure(networkError.throwable);
            is NetworkError.HTTP -> {
                val responseHttpData = networkError.data;
                val errorBody = responseHttpData.errorBody;
                // This check runs before the status code is examined. A bad-request or
                // UNPROCESSABLE_ENTITY response with a null or empty body therefore also yields
                // EmptyError, and no parser ever receives an empty string.
                if (errorBody.isNullOrEmpty()) {
                    return CreateDriverPersonExecutionError.EmptyError;
                }
                when (responseHttpData.code) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        val errorData =
                            CreateDriverPersonErrorParser().parse(errorBody);
                        // Only message and type are copied from the parsed result. If the parser
                        // returns null, this becomes ErrorData(null, null) and is still an
                        // Expected error.
                        CreateDriverPersonExecutionError.Expected(
                            ErrorData(
                                errorData?.message,
                                errorData?.type
                            )
                        )
                    }
                    NetworkCode.UNPROCESSABLE_ENTITY -> {
                        val createDriverPersonError =
                            CreateDriverPersonErrorParser().parse(errorBody);
                        // The parser's whole result is wrapped here, not reduced to message and
                        // type as in the bad-request branch.
                        CreateDriverPersonExecutionError.InvalidFormData(
                            createDriverPersonError
                        )
                    }
                    else -> createExecutionErrorWithErrorData(errorBody)
                }
            }
        }
    }

    /**
     * Handles every HTTP code other than bad request and UNPROCESSABLE_ENTITY, always with a
     * non-empty body. runCatching turns an exception from ErrorDataParser into a result.
     * mapCatching wraps the success in Expected and catches anything that construction throws.
     */
    private fun createExecutionErrorWithErrorData(errorBody: String): CreateDriverPersonExecutionError {
        return runCatching { ErrorDataParser().parse(errorBody) }
            .mapCatching { CreateDriverPersonExecutionError.Expected(it) }
            .getOrElse {
                // The parse exception is nested inside NetworkThrowable.ServerError inside
                // ApplicationThrowable. The caller then sees a Failure, just as it does for a
                // transport error.
                val applicationThrowable = ApplicationThrowable(NetworkThrowable.ServerError(it));
                CreateDriverPersonExecutionError.Failure(applicationThrowable);
            }
    }

    private companion object {

        /**
         * Sends get one try and reads get three, matching the reports executor.
         */
        const val SEND_DATA_TRY_COUNT = 1;
        const val READ_DATA_TRY_COUNT = 3;

    }

}
