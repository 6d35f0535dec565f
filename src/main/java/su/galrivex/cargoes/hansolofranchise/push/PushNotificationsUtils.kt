package su.galrivex.cargoes.hansolofranchise.push

import su.galrivex.cargoes.hansolofranchise.di.NotificationSettingsDaoProvider
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationSettingsDao
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * Push settings of the signed-in user: whether pushes are shown at all, and the groups switched
 * off (the exception list). A user without saved settings has every push on.
 */
object PushNotificationsUtils {

    private val provider: NotificationSettingsDaoProvider by provideDependency()

    private val dao: NotificationSettingsDao
        get() = provider.notificationSettingsDao

    private val userId: String
        get() = KeyValueStore.getUserId().orEmpty()

    fun isAllPushNotificationsEnabled(): Boolean = dao.isEnabledAllNotifications(userId) ?: true

    fun setAllPushNotificationsEnabled(isEnabled: Boolean) {
        dao.setNotificationGroupSettings(userId, enabled = isEnabled)
    }

    fun getGroupsInExceptionList(): List<String> = dao.getEnabledNotificationGroups(userId).orEmpty()

    fun writeGroupIdToExceptionList(id: String) {
        dao.setNotificationGroupSettings(userId, newGroups = (getGroupsInExceptionList() + id).distinct())
    }

    fun removeGroupIdFromExceptionList(id: String) {
        dao.setNotificationGroupSettings(userId, newGroups = getGroupsInExceptionList() - id)
    }
}
