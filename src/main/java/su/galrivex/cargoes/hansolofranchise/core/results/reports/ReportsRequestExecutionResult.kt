/*
 * Holds either a Success payload or a ReportRequestExecutionError. Because Data is covariant, the
 * Nothing-typed Error fits any expected result type.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.reports

sealed class ReportsRequestExecutionResult<out Data> {
    class Success<Data>(val data: Data): ReportsRequestExecutionResult<Data>()
    class Error(val error: ReportRequestExecutionError): ReportsRequestExecutionResult<Nothing>()
}
