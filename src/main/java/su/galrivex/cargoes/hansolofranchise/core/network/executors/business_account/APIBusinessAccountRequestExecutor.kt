/*
 * Runs business-account network calls and turns their outcome into ExecutionResult, with repeats
 * handled by RequestRepeater. sendData and readData differ only in the try count they pass to the
 * shared execute overload. Each try calls NetworkRequestExecutor and turns its NetworkResult into
 * Success or Error. HTTP error bodies are read with ClientErrorParser first and then
 * ErrorDataParser. Only Failure errors make the repeater try again; any other result ends the loop
 * at once.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.business_account

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ClientErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

/**
 * Класс предназначен для выполнения запросов бизнес-аккаунта.
 * Повторение запросов выполняется с помощью [RequestRepeater].
 */
internal class APIBusinessAccountRequestExecutor {

    private val networkRequestExecutor = NetworkRequestExecutor()

    /**
     * Выполняет запрос один раз, без повторений.
     */
    suspend fun <ResponseBody> sendData(
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> = execute(SEND_DATA_TRY_COUNT, request)

    /**
     * Выполняет запрос с повторениями, пока не будет получен успешный результат
     * или ожидаемая ошибка (не больше [READ_DATA_TRY_COUNT] попыток).
     */
    suspend fun <ResponseBody> readData(
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> = execute(READ_DATA_TRY_COUNT, request)

    /**
     * Example with READ_DATA_TRY_COUNT 3: Failure, Failure, Success returns Success on the third
     * try. Three Failures in a row return the last Failure.
     */
    private suspend fun <ResponseBody> execute(
        triesCount: Int,
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> {
        return RequestRepeater.invoke(
            repeatCount = triesCount,
            request = { execute(request) },
            predicateForBreak = { response ->
                response is ExecutionResult.Success ||
                        response is ExecutionResult.Error &&
                        response.error !is ExecutionError.Failure
            }
        )
    }

    private suspend fun <ResponseBody> execute(
        request: suspend () -> ResponseBody
    ): ExecutionResult<ResponseBody> {
        // Each repeat of the loop goes through this method, so every try is a fresh call to
        // networkRequestExecutor.
        return when (val result = networkRequestExecutor.execute { request.invoke() }) {
            is NetworkResult.Success -> ExecutionResult.Success(result.responseBody)
            is NetworkResult.Error -> {
                ExecutionResult.Error(convertNetworkErrorToExecutionError(result.error))
            }
        }
    }

    private fun convertNetworkErrorToExecutionError(
        networkError: NetworkError
    ): ExecutionError {
        return when (networkError) {
            is NetworkError.HTTP -> {
                val errorBody = networkError.data.errorBody

                // A null or empty body gives EmptyError without any parsing, and this result is
                // not repeated.
                if (errorBody.isNullOrEmpty()) {
                    return ExecutionError.EmptyError
                }

                // A non-null model means the body matched the client error format. Its detail and
                // type then become the Expected ErrorData.
                val clientErrorModel = ClientErrorParser().parse(errorBody)

                if (clientErrorModel != null) {
                    ExecutionError.Expected(
                        ErrorData(
                            clientErrorModel.detail,
                            clientErrorModel.type
                        ),
                    )
                } else {
                    createExecutionErrorWithErrorData(errorBody)
                }
            }

            is NetworkError.Failure -> {
                // Failure is the only error kind that the predicate in the try-count overload
                // treats as worth another try.
                ExecutionError.Failure(networkError.throwable)
            }
        }
    }

    private fun createExecutionErrorWithErrorData(errorBody: String): ExecutionError {
        // If ErrorDataParser throws, the body becomes a Failure wrapping ServerError. readData
        // will therefore try the request again.
        return runCatching { ErrorDataParser().parse(errorBody) }.fold(
            onSuccess = { ExecutionError.Expected(it) },
            onFailure = {
                ExecutionError.Failure(
                    ApplicationThrowable(NetworkThrowable.ServerError(it))
                )
            }
        )
    }

    private companion object {

        const val READ_DATA_TRY_COUNT: Int = 3
        const val SEND_DATA_TRY_COUNT: Int = 1
    }
}
