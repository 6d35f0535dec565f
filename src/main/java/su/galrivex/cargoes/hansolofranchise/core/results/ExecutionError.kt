/*
 * A closed set of failure kinds, so a when expression over ExecutionError must handle all three
 * cases and needs no else branch.
 */
package su.galrivex.cargoes.hansolofranchise.core.results

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed class ExecutionError {
    object EmptyError : ExecutionError()
    class Failure(val throwable: ApplicationThrowable) : ExecutionError()
    class Expected(val data: ErrorData) : ExecutionError()
}
