/*
 * Runs a caller-supplied suspend request through NetworkRequestExecutor, maps the outcome into
 * CreateCargoSubscriptionExecutionResult and hands it to RequestRepeater. sendData and readData
 * differ only in the try count they pass to the private execute overload, which repeats the
 * single-attempt execute. Network errors are sorted into an HTTP conflict, a parsed server error
 * body, or a failure, and only the failure kind keeps the repeater going.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.cargo_subscriptions

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.NetworkCode
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionResult

class CreateCargoSubscriptionRequestExecutor {

    /**
     * One instance serves every call made through this executor.
     */
    private val networkRequestExecutor = NetworkRequestExecutor()

    suspend fun <ResponseBody> sendData(
            request: suspend () -> ResponseBody
    ): CreateCargoSubscriptionExecutionResult<ResponseBody> {
        return execute(SEND_DATA_TRY_COUNT, request)
    }

    suspend fun <ResponseBody> readData(
            request: suspend () -> ResponseBody
    ): CreateCargoSubscriptionExecutionResult<ResponseBody> {
        return execute(READ_DATA_TRY_COUNT, request)
    }

    private suspend fun <ResponseBody> execute(tryCount: Int, request: suspend () -> ResponseBody): CreateCargoSubscriptionExecutionResult<ResponseBody> {
        // Success and expected errors end the retries; only failures are repeated
        return RequestRepeater.invoke(
                tryCount,
                { execute(request) },
                {
                    // SameSubscriptionExists and Expected are both Error values whose error is not
                    // Failure, so this predicate treats them like Success.
                    it is CreateCargoSubscriptionExecutionResult.Success ||
                            (it is CreateCargoSubscriptionExecutionResult.Error && it.error !is CreateCargoSubscriptionExecutionError.Failure)
                }
        )
    }

    private suspend fun <ResponseBody> execute(
            request: suspend () -> ResponseBody
    ): CreateCargoSubscriptionExecutionResult<ResponseBody> {
        // The when covers both NetworkResult variants, so each raw outcome becomes either a
        // Success carrying the body or an Error with a converted reason.
        return when (val result = networkRequestExecutor.execute { request() }) {
            is NetworkResult.Success -> CreateCargoSubscriptionExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> CreateCargoSubscriptionExecutionResult.Error(convertNetworkErrorToExecutionError(result.error))
        }
    }

    private fun convertNetworkErrorToExecutionError(networkError: NetworkError): CreateCargoSubscriptionExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody
                // The conflict check runs before parsing, so a conflict response yields
                // SameSubscriptionExists whatever its body holds.
                if(networkError.data.code == NetworkCode.CONFLICT)
                    return CreateCargoSubscriptionExecutionError.SameSubscriptionExists

                try {
                    val data = ErrorDataParser().parse(errorBody)
                    CreateCargoSubscriptionExecutionError.Expected(data)
                } catch (e: Exception) {
                    // A body that ErrorDataParser cannot parse is wrapped as a ServerError inside
                    // ApplicationThrowable, and because it is a Failure the repeater may try
                    // again.
                    CreateCargoSubscriptionExecutionError.Failure(ApplicationThrowable(NetworkThrowable.ServerError(e)))
                }
            }

            is NetworkError.Failure -> CreateCargoSubscriptionExecutionError.Failure(networkError.throwable)
        }
    }

    private companion object {
        /**
         * sendData passes 1 and readData passes 3 to RequestRepeater.
         */
        const val SEND_DATA_TRY_COUNT = 1
        const val READ_DATA_TRY_COUNT = 3
    }

}
