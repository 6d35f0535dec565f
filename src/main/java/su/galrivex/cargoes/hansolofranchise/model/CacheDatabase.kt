/*
 * Defines the Room database that holds the app's cache and exposes one DAO per stored area. The
 * companion's build creates it under the file name "cache-db". Any schema version change drops and
 * recreates the tables instead of migrating, so cached rows are lost, and queries are allowed on
 * the main thread.
 */
package su.galrivex.cargoes.hansolofranchise.model

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDao
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDao
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDao

abstract class CacheDatabase : RoomDatabase() {
    abstract fun keyValueDaoDao(): KeyValueDao
    abstract fun navObjectDao(): NavObjectDao
    abstract fun dashboardSettingsDao(): DashboardSettingsDao
    abstract fun notificationSettingsDao(): NotificationSettingsDao

    companion object {
        @Suppress("AutoBoxing")
        fun build(context: Context) =
            Room.databaseBuilder(
                context,
                CacheDatabase::class.java, "cache-db"
            )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}
