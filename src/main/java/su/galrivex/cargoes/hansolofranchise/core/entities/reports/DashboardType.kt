/*
 * Lists three dashboard kinds: two table layouts and a chart layout.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

enum class DashboardType {
    Table,
    TableV2,
    Charts
}
