/*
 * Pairs a dashboard element kind with whether it is shown.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements

data class DashboardElementSettings(
    val elementName: DashboardElementName,
    val isVisible: Boolean
)
