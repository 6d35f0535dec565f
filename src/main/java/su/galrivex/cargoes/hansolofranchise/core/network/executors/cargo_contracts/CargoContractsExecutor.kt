/*
 * Runs cargo contract requests through NetworkRequestExecutor and turns each NetworkResult into a
 * CargoContractsExecutionResult. sendData and readData differ only in the try count they hand to
 * RequestRepeater, which calls the single-attempt execute. HTTP errors are sorted by their body
 * into EmptyError, a cargo status error for known codes in 400 responses, Expected for parsed
 * error data, or Failure when parsing throws. Transport failures pass through as Failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_contracts

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.CargoContractsErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_contracts.CargoContractsExecutionResult

class CargoContractsExecutor {
    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody
    ) : CargoContractsExecutionResult<ResponseBody> {
        // SEND_DATA_TRY_COUNT is 1, so sends are given a single try count.
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody
    ) : CargoContractsExecutionResult<ResponseBody> {
        // READ_DATA_TRY_COUNT is 3, so reads hand RequestRepeater a try count of three.
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ) : CargoContractsExecutionResult<ResponseBody> {
       return RequestRepeater.invoke(
           tryCount,
           { execute(request) },
           {
               // The predicate is true for Success and for any Error except
               // CargoContractsExecutionError.Failure. EmptyError, CargoStatusError and Expected
               // all count as settled, and only a Failure result makes it false.
               it is CargoContractsExecutionResult.Success || ( it is CargoContractsExecutionResult.Error && it.error !is CargoContractsExecutionError.Failure)
           }
       )
    }

    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody
    ) : CargoContractsExecutionResult<ResponseBody> {
        // The when covers both NetworkResult branches, so it needs no else. Only the error branch
        // goes through conversion.
        return when (val result = networkRequestExecutor.execute(apiRequest = { request() })) {
            is NetworkResult.Success -> CargoContractsExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> CargoContractsExecutionResult.Error(convertNetworkErrorToExecutionError(result.error))
        }
    }

    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError
    ) : CargoContractsExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody

                // A null or empty body gives EmptyError for any HTTP code, before the code is
                // looked at.
                if (errorBody.isNullOrEmpty()) {
                    CargoContractsExecutionError.EmptyError
                } else {
                    // Only 400 bodies are checked for cargo status codes. Other codes, or a 400
                    // body that CargoContractsErrorParser returns null for, fall through to
                    // createExecutionErrorWithErrorData below.
                    if (networkError.data.code == NetworkCode.BAD_REQUEST) {
                        val errorData = CargoContractsErrorParser().parse(errorBody)
                        if (errorData != null) {
                            // A parsed 400 body whose type matches none of the listed codes
                            // returns EmptyError here and never reaches ErrorDataParser.
                            when (errorData.type) {
                                CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED.code -> {
                                    return CargoContractsExecutionError.CargoStatusError(CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED)
                                }

                                CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND.code -> {
                                    return CargoContractsExecutionError.CargoStatusError(CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND)
                                }

                                // both codes map to the same error
                                CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER.code, CargoError.CARGO_TAKEN_BY_ANTOHER_MEMBER.code ->
                                    return CargoContractsExecutionError.CargoStatusError(
                                        CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER
                                    )
                                else -> return CargoContractsExecutionError.EmptyError
                            }
                        }
                    }
                    // Example: a 500 response with a non-empty body reaches this call and becomes
                    // Expected if ErrorDataParser parses it.
                    createExecutionErrorWithErrorData(errorBody)
                }
            }
            is NetworkError.Failure -> {
                // The transport throwable is kept unchanged. Like a parse failure below, it makes
                // the repeat predicate false.
                CargoContractsExecutionError.Failure(networkError.throwable)
            }
        }
    }

    private fun createExecutionErrorWithErrorData(errorBody: String): CargoContractsExecutionError {
        return try {
            CargoContractsExecutionError.Expected(ErrorDataParser().parse(errorBody))
        } catch (t: Throwable) {
            // Any exception from ErrorDataParser is wrapped as ServerError inside
            // ApplicationThrowable, so a body that cannot be parsed ends as Failure instead of
            // propagating.
            val throwable = ApplicationThrowable(
                NetworkThrowable.ServerError(t)
            )
            CargoContractsExecutionError.Failure(throwable)
        }
    }

    private companion object {
        @Deprecated("")
        const val SEND_DATA_TRY_COUNT = 1
        @Deprecated("")
        const val READ_DATA_TRY_COUNT = 3
    }
}
