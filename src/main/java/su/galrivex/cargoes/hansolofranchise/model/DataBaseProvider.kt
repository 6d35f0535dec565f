/*
 * Hands out the cache database's DAOs to the rest of the app and clears cached data. The database
 * is built lazily on the first use of any DAO property or clear call. Each DAO property is then
 * created once and reused.
 */
package su.galrivex.cargoes.hansolofranchise.model

import android.content.Context
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDao
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDaoProvider
import su.galrivex.cargoes.hansolofranchise.di.NotificationSettingsDaoProvider
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDao
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDaoProvider
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao
import su.galrivex.cargoes.hansolofranchise.utils.DbManager
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDao
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDaoProvider

class DataBaseProvider(private val context: Context) : DbManager, KeyValueDaoProvider,
    NotificationSettingsDaoProvider, DashboardSettingsDaoProvider, NavObjectDaoProvider {

    private val dataBase: CacheDatabase by lazy { CacheDatabase.build(context) }

    override val keyValueDao: KeyValueDao by lazy { dataBase.keyValueDaoDao() }
    override val notificationSettingsDao: NotificationSettingsDao by lazy { dataBase.notificationSettingsDao() }
    override val dashboardSettingsDao: DashboardSettingsDao by lazy { dataBase.dashboardSettingsDao() }
    override val navObjectDao: NavObjectDao by lazy { dataBase.navObjectDao() }

    /**
     * Logout clears exactly what clearAllTables clears, so changing that set changes logout too.
     */
    override suspend fun clearAllLogoutTables() {
        clearAllTables()
    }
    override suspend fun clearAllTables() {
        // Empties dashboard settings, key-value entries and NavObjectDao values in that order, and
        // leaves notification settings in place. These calls go through the database's DAO methods
        // rather than the lazy properties.
        dataBase.dashboardSettingsDao().clearSettings()
        dataBase.keyValueDaoDao().clearKeyValue()
        dataBase.navObjectDao().clearValues()
    }
}
