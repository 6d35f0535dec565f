/*
 * A sealed class, so a when over NetworkError can cover both cases: a Failure wrapping a thrown
 * NetworkThrowable, or HTTP carrying response error data.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable

sealed class NetworkError {
    class Failure(val throwable: NetworkThrowable) : NetworkError()
    class HTTP(val data: HTTPErrorData) : NetworkError()

}
