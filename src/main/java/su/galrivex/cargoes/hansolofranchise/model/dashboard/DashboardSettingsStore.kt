/*
 * Gives code a global entry point for saving and looking up dashboard element settings. Each call
 * is forwarded to the DAO held by a provider resolved through provideDependency.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

object DashboardSettingsStore {

    private val provider: DashboardSettingsDaoProvider by
    provideDependency()

    /**
     * This is a getter with no cached value, so each call uses whichever DAO the provider returns
     * at that moment.
     */
    private val dao: DashboardSettingsDao
        get() = provider.dashboardSettingsDao

    fun saveElementsSettings(elements: List<DashboardElementSettings>) =
        dao.saveElementsSettings(elements)

    fun getElementSettings(elementName: DashboardElementName) = dao.getElementSettings(elementName)

}
