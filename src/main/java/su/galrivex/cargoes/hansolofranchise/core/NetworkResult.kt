/*
 * Represents an outcome as Success with a typed body or Error with a NetworkError; covariance plus
 * Nothing lets Error fit any result type.
 */
package su.galrivex.cargoes.hansolofranchise.core

import su.galrivex.cargoes.hansolofranchise.core.network.errors.NetworkError

sealed class NetworkResult <out ResponseBody>  {
    class Success<ResponseBody>(val responseBody: ResponseBody) : NetworkResult<ResponseBody>()
    class Error(val error: NetworkError) : NetworkResult<Nothing>()
}
