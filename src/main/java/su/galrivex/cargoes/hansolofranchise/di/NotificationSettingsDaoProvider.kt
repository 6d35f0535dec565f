/*
 * Exposes a NotificationSettingsDao as a property of an ApplicationSingleton.IDependency, so it
 * can be provided like other dependencies.
 */
package su.galrivex.cargoes.hansolofranchise.di

import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface NotificationSettingsDaoProvider : ApplicationSingleton.IDependency {
    val notificationSettingsDao: NotificationSettingsDao
}
