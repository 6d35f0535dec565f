/*
 * Holds the state of the dashboard settings screen: loading and error flags, plus elements split
 * by isVisible.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings

data class DashboardSettingsScreenData(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val elements: List<DashboardElementSettings> = emptyList()
) {
    /**
     * Both lists are recomputed on every read, and each element lands in exactly one of them.
     */
    val elementsByEnabled get() = elements.filter { it.isVisible }
    val elementsByDisabled get() = elements.filter { it.isVisible.not() }
}
