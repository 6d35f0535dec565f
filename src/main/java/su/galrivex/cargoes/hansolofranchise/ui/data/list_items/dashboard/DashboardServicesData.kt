/*
 * Holds a list of DashboardServices; equality compares list contents in order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.data.enums.DashboardServices

data class DashboardServicesData(
    val services: List<DashboardServices>
)
