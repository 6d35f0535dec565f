/*
 * Runs fuel-account network calls through NetworkRequestExecutor and turns each NetworkResult into
 * a FuelAccountsExecutionResult. Sends and reads differ only in the try count they hand to
 * RequestRepeater, with a predicate that accepts a success or any error except Failure. HTTP
 * errors are sorted in a fixed order: forbidden, then empty body, then parseable body, then
 * unparseable body. Transport failures keep their own throwable.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.fuel_accounts

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.fuel_accounts.FuelAccountsExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.fuel_accounts.FuelAccountsExecutionResult

internal class FuelAccountsRequestExecutor {
    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody
    ): FuelAccountsExecutionResult<ResponseBody> {
        // SEND_DATA_TRY_COUNT is 1, so a send gets a single attempt.
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody
    ): FuelAccountsExecutionResult<ResponseBody> {
        // READ_DATA_TRY_COUNT is 3, so a read can be attempted up to three times while each
        // outcome is a Failure.
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): FuelAccountsExecutionResult<ResponseBody> {
        return RequestRepeater(
            tryCount,
            { execute(request) },
            // Only failures are retried; expected errors end the attempts
            { executionResult ->
                executionResult is FuelAccountsExecutionResult.Success
                        || (executionResult is FuelAccountsExecutionResult.Error
                        && executionResult.error !is FuelAccountsExecutionError.Failure)
            }
        )
    }

    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody
    ): FuelAccountsExecutionResult<ResponseBody> {
        // NetworkResult has exactly these two branches, so the when needs no else.
        return when (val result = networkRequestExecutor.execute { request.invoke() }) {
            is NetworkResult.Success -> {
                return FuelAccountsExecutionResult.Success(result.responseBody)
            }

            is NetworkResult.Error -> {
                FuelAccountsExecutionResult.Error(convertNetworkErrorToExecutionError(result.error))
            }
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): FuelAccountsExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody

                // This check runs before the body is looked at, so a forbidden response maps to
                // FuelAccountsUnavailable even when its body would parse.
                if (networkError.data.code == NetworkCode.FORBIDDEN) {
                    return FuelAccountsExecutionError.FuelAccountsUnavailable
                }

                // Both a null body and an empty string end here, with no parse attempt.
                if (errorBody.isNullOrEmpty()) {
                    return FuelAccountsExecutionError.EmptyError
                }

                // A body that parses becomes Expected, which stops further attempts. Any Exception
                // from the parser is wrapped as a server error inside Failure, which does not stop
                // them.
                try {
                    val errorData = ErrorDataParser().parse(errorBody)
                    FuelAccountsExecutionError.Expected(errorData)
                } catch (exception: Exception) {
                    FuelAccountsExecutionError.Failure(
                        ApplicationThrowable(
                            NetworkThrowable.ServerError(exception)
                        )
                    )
                }
            }

            is NetworkError.Failure -> {
                // The throwable is passed through unwrapped, unlike the parse case above.
                FuelAccountsExecutionError.Failure(networkError.throwable)
            }
        }
    }

    private companion object {
        const val SEND_DATA_TRY_COUNT = 1
        const val READ_DATA_TRY_COUNT = 3
    }
}
