/*
 * Declares storage for dashboard element settings keyed by DashboardElementName. Reads may return
 * null, saving takes a whole list, and clearing is the only suspending operation.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings

interface DashboardSettingsDao {
    fun getElementSettings(name: DashboardElementName): DashboardElementSettings?

    fun getAllElementSettings(): List<DashboardElementSettings>?

    fun saveElementsSettings(elements: List<DashboardElementSettings>)

    suspend fun clearSettings()
}
