/*
 * Classifies a failed services request by what the executor could learn from it: a thrown cause, a
 * parsed server error, a forbidden status, or an HTTP error with no usable body.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.executors.services

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed interface ServicesExecutionResultError {
    class Failure internal constructor(
        val throwable: ApplicationThrowable,
    ) : ServicesExecutionResultError

    class Expected internal constructor(
        val data: ErrorData,
    ) : ServicesExecutionResultError

    object Unavailable : ServicesExecutionResultError

    object EmptyError : ServicesExecutionResultError
}
