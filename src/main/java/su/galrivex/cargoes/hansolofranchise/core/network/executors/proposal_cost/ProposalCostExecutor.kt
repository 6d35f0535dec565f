/*
 * Runs a network request for proposal cost data and turns its outcome into a
 * ProposalCostExecutionResult, mapping HTTP errors to cargo status, form and generic errors.
 * sendData and readData differ only in the try count they hand to RequestRepeater, which calls the
 * single-attempt execute and checks each result with a predicate. That single attempt delegates to
 * NetworkRequestExecutor, and any error is classified by convertNetworkErrorToExecutionError,
 * which checks the error body before the status code. A body that cannot be parsed at all ends as
 * a Failure, the same kind of result as a transport failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.proposal_cost

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ProposalCostErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionResult

internal class ProposalCostExecutor {
    /**
     * One instance is held per executor and reused for every attempt made by either public method.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    /**
     * Uses SEND_DATA_TRY_COUNT, which is 1, so the request is handed to RequestRepeater with a
     * single try.
     */
    suspend fun <ResponseBody : Any> sendData(
        request: suspend () -> ResponseBody
    ): ProposalCostExecutionResult<ResponseBody> {
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    /**
     * Follows the same path as sendData but uses READ_DATA_TRY_COUNT, which is 3.
     */
    suspend fun <ResponseBody : Any> readData(
        request: suspend () -> ResponseBody
    ): ProposalCostExecutionResult<ResponseBody> {
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody : Any> execute(
        tryCount: Int,
        request: suspend () -> ResponseBody
    ): ProposalCostExecutionResult<ResponseBody> {
        // The predicate is false only for a Failure, which comes either from a transport failure
        // or from an error body that neither parser could read.
        return RequestRepeater.invoke(
            tryCount,
            { execute(request) },
            // true for a success or for an error that is not a failure
            {
                it is ProposalCostExecutionResult.Success ||
                    (it is ProposalCostExecutionResult.Error && it.error !is ProposalCostExecutionError.Failure)
            }
        )
    }

    private suspend fun <ResponseBody : Any> execute(
        request: suspend () -> ResponseBody
    ): ProposalCostExecutionResult<ResponseBody> {
        // A success passes the response body through unchanged, and any error is converted so that
        // callers see only ProposalCostExecutionError types.
        return when (val result = networkRequestExecutor.execute(request)) {
            is NetworkResult.Success -> {
                ProposalCostExecutionResult.Success(
                    data = result.responseBody
                )
            }

            is NetworkResult.Error -> {
                ProposalCostExecutionResult.Error(
                    convertNetworkErrorToExecutionError(result.error)
                )
            }
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): ProposalCostExecutionError {
        return when (networkError) {

            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody

                when {

                    // This check runs first, so a 404 whose body is null or empty yields
                    // EmptyError rather than a cargo status error.
                    errorBody.isNullOrEmpty() -> {
                        ProposalCostExecutionError.EmptyError
                    }

                    // A non-empty 404 body is never parsed, because the status alone selects the
                    // not-found cargo error.
                    networkError.data.code == NetworkCode.NOT_FOUND -> {
                        ProposalCostExecutionError.CargoStatusError(
                            CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND
                        )
                    }

                    networkError.data.code == NetworkCode.UNPROCESSABLE_ENTITY -> {
                        // If ProposalCostErrorParser returns null, the body falls through to the
                        // generic ErrorData parse. The integer code becomes a string, or stays
                        // null if absent.
                        ProposalCostErrorParser()
                            .parse(errorBody)
                            ?.let { error ->
                                val errorData = ErrorData(
                                    message = error.message,
                                    code = error.code?.toString()
                                )

                                ProposalCostExecutionError.InvalidFormData(errorData)
                            }
                            ?: createExecutionErrorWithErrorData(errorBody)
                    }

                    networkError.data.code == NetworkCode.BAD_REQUEST -> {
                        // Only the type field decides the cargo status case, so a body that parses
                        // but has an unknown type becomes Expected.
                        ProposalCostErrorParser()
                            .parse(errorBody)
                            ?.let { error ->
                                when {

                                    error.type == CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND.code -> {
                                        ProposalCostExecutionError.CargoStatusError(
                                            CargoError.CARGO_PLACEMENT_CONDITION_WAS_NOT_FOUND
                                        )
                                    }

                                    // Both codes map to the same CARGO_TAKEN_BY_ANOTHER_MEMBER
                                    // error.
                                    error.type == CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER.code
                                            || error.type == CargoError.CARGO_TAKEN_BY_ANTOHER_MEMBER.code -> {
                                        ProposalCostExecutionError.CargoStatusError(
                                            CargoError.CARGO_TAKEN_BY_ANOTHER_MEMBER
                                        )
                                    }

                                    error.type == CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED.code -> {
                                        ProposalCostExecutionError.CargoStatusError(
                                            CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED
                                        )
                                    }

                                    else -> {
                                        // Unlike the 422 branch, this branch takes the message
                                        // from the title field.
                                        ProposalCostExecutionError.Expected(
                                            data = ErrorData(
                                                message = error.title,
                                                code = error.code?.toString()
                                            )
                                        )
                                    }
                                }

                            }
                            ?: createExecutionErrorWithErrorData(errorBody)
                    }

                    else -> createExecutionErrorWithErrorData(errorBody)
                }
            }

            is NetworkError.Failure -> ProposalCostExecutionError.Failure(networkError.throwable)
        }
    }

    /**
     * Handles any HTTP error with a non-empty body that either has no specific mapping or could
     * not be read by ProposalCostErrorParser.
     */
    private fun createExecutionErrorWithErrorData(errorBody: String): ProposalCostExecutionError {
        return try {
            val errorData = ErrorDataParser().parse(errorBody)

            ProposalCostExecutionError.Expected(
                errorData
            )
        } catch (exception: Throwable) {
            // Any throwable from parsing, not only a parse error, is wrapped as a server error, so
            // the caller receives a Failure instead of an exception.
            val applicationThrowable = ApplicationThrowable(NetworkThrowable.ServerError(exception))

            ProposalCostExecutionError.Failure(
                throwable = applicationThrowable
            )
        }
    }

    private companion object {
        const val SEND_DATA_TRY_COUNT = 1
        const val READ_DATA_TRY_COUNT = 3
    }
}
