/*
 * Runs a caller-supplied suspend request through NetworkRequestExecutor and turns the outcome into
 * an EditRequestDetailsVerificationCodeExecutionResult, repeating attempts through
 * RequestRepeater. sendData and readData differ only in the try count they pass on. HTTP errors
 * are sorted by status code and body into verification, form-data, expected or empty errors, and
 * transport failures pass through as Failure.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.request

import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.EditRequestDetailsVerificationErrorParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.ErrorDataParser
import su.galrivex.cargoes.hansolofranchise.core.network.errors.parsers.InvalidFormDataErrorsParser
import su.galrivex.cargoes.hansolofranchise.core.network.executors.NetworkRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.RequestRepeater
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionResult

internal class EditRequestDetailsVerificationCodeExecutor {

  /**
   * A single executor instance is reused for every attempt made by this object.
   */
  private val networkRequestExecutor = NetworkRequestExecutor()

  suspend fun <ResponseBody> sendData(
    request: suspend () -> ResponseBody,
  ): EditRequestDetailsVerificationCodeExecutionResult<ResponseBody> {
    // Sends get a try count of 1, against 3 for reads.
    return execute(SEND_DATA_TRY_COUNT, request)
  }

  suspend fun <ResponseBody> readData(
    request: suspend () -> ResponseBody,
  ): EditRequestDetailsVerificationCodeExecutionResult<ResponseBody> {
    return execute(READ_DATA_TRY_COUNT, request)
  }

  private suspend fun <ResponseBody> execute(
    tryCount: Int,
    request: suspend () -> ResponseBody,
  ): EditRequestDetailsVerificationCodeExecutionResult<ResponseBody> {
    // The first lambda is one attempt. The second judges its result, so only a Failure, including
    // an unparsable error body, can lead to another attempt.
    return RequestRepeater(
      tryCount,
      { execute(request) },
      // Only failures (not successes or server-reported errors) are retried
      { result ->
        when (result) {
          is EditRequestDetailsVerificationCodeExecutionResult.Success -> true
          is EditRequestDetailsVerificationCodeExecutionResult.Error ->
            result.error !is EditRequestDetailsVerificationCodeExecutionError.Failure
        }
      }
    )
  }

  private suspend fun <ResponseBody> execute(
    request: suspend () -> ResponseBody,
  ): EditRequestDetailsVerificationCodeExecutionResult<ResponseBody> {
    // The single-attempt overload: it maps NetworkResult to the execution result and leaves
    // repetition to the caller above.
    return when (val result = networkRequestExecutor.execute { request() }) {
      is NetworkResult.Success -> EditRequestDetailsVerificationCodeExecutionResult.Success(result.responseBody)
      is NetworkResult.Error -> EditRequestDetailsVerificationCodeExecutionResult.Error(convertNetworkErrorToExecutionError(result.error))
    }
  }

  private fun convertNetworkErrorToExecutionError(
    networkError: NetworkError,
  ): EditRequestDetailsVerificationCodeExecutionError {
    return when (networkError) {
      is NetworkError.HTTP -> {
        val errorBody = networkError.data.errorBody
        // A null or empty body gives EmptyError before the status code is checked, so a 400 or 422
        // without a body never reaches the parsers.
        if (errorBody.isNullOrEmpty()) return EditRequestDetailsVerificationCodeExecutionError.EmptyError
        val errorCode = networkError.data.code
        // If the verification parser returns null, control falls through. The 422 check cannot
        // match, so the body goes to generic error-data parsing.
        if (errorCode == 400) {
          EditRequestDetailsVerificationErrorParser().parse(errorBody)?.let { error ->
            return EditRequestDetailsVerificationCodeExecutionError.VerificationError(error)
          }
        }
        // A 422 whose parsed error list is null or empty is not reported as InvalidFormData and
        // falls back to the generic path.
        if (errorCode == 422) {
          InvalidFormDataErrorsParser().parse(errorBody)?.let { errors ->
            if (!errors.errors.isNullOrEmpty()) {
              return EditRequestDetailsVerificationCodeExecutionError.InvalidFormData(errors)
            }
          }
        }
        // Any other status with a body, such as 500, ends here.
        createExecutionErrorWithErrorData(errorBody)
      }
      is NetworkError.Failure -> EditRequestDetailsVerificationCodeExecutionError.Failure(networkError.throwable)
    }
  }

  private fun createExecutionErrorWithErrorData(errorBody: String): EditRequestDetailsVerificationCodeExecutionError {
    // Any throwable from ErrorDataParser is caught and wrapped as a ServerError Failure instead of
    // propagating out of the suspend call.
    return try {
      val errorData = ErrorDataParser().parse(errorBody)
      EditRequestDetailsVerificationCodeExecutionError.Expected(errorData)
    } catch (throwable: Throwable) {
      EditRequestDetailsVerificationCodeExecutionError.Failure(
        ApplicationThrowable(NetworkThrowable.ServerError(throwable))
      )
    }
  }

  private companion object {
    const val SEND_DATA_TRY_COUNT = 1
    const val READ_DATA_TRY_COUNT = 3
  }
}
