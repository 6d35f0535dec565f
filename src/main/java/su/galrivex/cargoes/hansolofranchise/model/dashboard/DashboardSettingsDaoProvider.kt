/*
 * Exposes a DashboardSettingsDao as an application singleton dependency, which
 * DashboardSettingsStore resolves.
 */
package su.galrivex.cargoes.hansolofranchise.model.dashboard

import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface DashboardSettingsDaoProvider : ApplicationSingleton.IDependency {
    val dashboardSettingsDao: DashboardSettingsDao
}
