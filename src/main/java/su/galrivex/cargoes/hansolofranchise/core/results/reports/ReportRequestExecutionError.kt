/*
 * Limits a report request's failures to three cases: empty, forbidden, or a wrapped
 * ApplicationThrowable.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.reports

import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable

sealed class ReportRequestExecutionError {
    object EmptyError : ReportRequestExecutionError()
    object Forbidden : ReportRequestExecutionError()
    class Failure(val throwable: ApplicationThrowable): ReportRequestExecutionError()
}
