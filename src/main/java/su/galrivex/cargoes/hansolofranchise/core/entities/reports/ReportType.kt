/*
 * Names the four kinds of report dashboard.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

enum class ReportType {
    ExpenseDashboard, IncomeDashboard, OperationalPerformanceDashboard, DepositRepairDashboard
}
