package su.galrivex.cargoes.hansolofranchise.core.network.executors

import retrofit2.HttpException
import su.galrivex.cargoes.hansolofranchise.core.NetworkResult
import su.galrivex.cargoes.hansolofranchise.core.network.errors.HTTPErrorData
import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError

/**
 * Runs one API call: an HTTP error status becomes NetworkError.HTTP with its code and body, any
 * other throwable becomes NetworkError.Failure (cancellation is rethrown by ThrowableConverter).
 */
class NetworkRequestExecutor {

    suspend fun <T> execute(apiRequest: suspend () -> T): NetworkResult<T> {
        return try {
            NetworkResult.Success(apiRequest())
        } catch (e: HttpException) {
            NetworkResult.Error(
                NetworkError.HTTP(HTTPErrorData(e.code(), e.response()?.errorBody()?.string()))
            )
        } catch (t: Throwable) {
            NetworkResult.Error(
                NetworkError.Failure(ThrowableConverter.convertThrowableToNetworkThrowable(t))
            )
        }
    }
}
