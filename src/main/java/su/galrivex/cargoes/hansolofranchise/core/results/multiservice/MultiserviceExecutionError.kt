/*
 * Closed set of multiservice failures, wrapped by MultiserviceExecutionResult.Error. Unlike the
 * sibling error sets, it has a ClientError case carrying ClientErrorData.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.multiservice

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.ClientErrorData

sealed class MultiserviceExecutionError {
    class Expected(val data: ErrorData) : MultiserviceExecutionError()
    class ClientError(val data: ClientErrorData) : MultiserviceExecutionError()
    class Failure(val throwable: ApplicationThrowable) : MultiserviceExecutionError()
    /**
     * Singleton with no payload, and one instance is shared by every use.
     */
    object EmptyError : MultiserviceExecutionError()
}
