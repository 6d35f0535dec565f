/*
 * Holds unread flags for each notification category, plus a flag for showing an
 * unhandled-notification error. Setters write through setValueImmediately and getters fall back to
 * false. removeAll deletes every key this object writes, which returns all getters to false.
 */
package su.galrivex.cargoes.hansolofranchise.utils.shared_preferences

import su.galrivex.cargoes.hansolofranchise.utils.authorizationtokenmigration.sharedpreferences.SharedPreferencesStorage

object NotificationsSharedPreferences {

    private const val NOTIFICATIONS_PREFERENCES = "NOTIFICATIONS_PREFERENCES"
    private const val ORDER_NOTIFICATIONS = "ORDER_NOTIFICATIONS"
    /**
     * The stored key string is ADVERTISING_NOTIFICATIONS, and changing it would leave flags saved
     * under the old key unread.
     */
    private const val INFORMATION_NOTIFICATIONS = "ADVERTISING_NOTIFICATIONS"
    private const val CARGOS_SEARCH_NOTIFICATIONS = "CARGOS_SEARCH_NOTIFICATIONS"
    private const val CARGO_SUBSCRIPTION_NOTIFICATIONS = "CARGO_SUBSCRIPTION_NOTIFICATIONS"
    private const val UNHANDLED_NOTIFICATION_ERROR = "UNHANDLED_NOTIFICATION_ERROR"

    private val storage = SharedPreferencesStorage(NOTIFICATIONS_PREFERENCES)

    fun setHasUnreadOrderNotifications(hasUnreadNotifications: Boolean) {
        storage.setValueImmediately(ORDER_NOTIFICATIONS, hasUnreadNotifications)
    }

    fun setHasUnreadInformationNotifications(hasUnreadNotifications: Boolean) {
        storage.setValueImmediately(INFORMATION_NOTIFICATIONS, hasUnreadNotifications)
    }

    fun setHasUnreadCargosSearchNotifications(hasUnreadNotifications: Boolean) {
        storage.setValueImmediately(CARGOS_SEARCH_NOTIFICATIONS, hasUnreadNotifications)
    }

    fun setHasUnreadCargoSubscriptionNotifications(hasUnreadNotifications: Boolean) {
        storage.setValueImmediately(CARGO_SUBSCRIPTION_NOTIFICATIONS, hasUnreadNotifications)
    }

    /**
     * This flag marks an error to be shown rather than unread items, yet removeAll clears it just
     * like the others.
     */
    fun setNeedShowUnhandledNotificationError(needShowUnhandledNotificationError: Boolean) {
        storage.setValueImmediately(UNHANDLED_NOTIFICATION_ERROR, needShowUnhandledNotificationError)
    }

    /**
     * Returns false when the flag was never written or was removed by removeAll.
     */
    fun hasUnreadOrderNotifications(): Boolean {
        return storage.getBooleanValue(ORDER_NOTIFICATIONS, false)
    }

    fun hasUnreadInformationNotifications(): Boolean {
        return storage.getBooleanValue(INFORMATION_NOTIFICATIONS, false)
    }

    fun hasUnreadCargosSearchNotifications(): Boolean {
        return storage.getBooleanValue(CARGOS_SEARCH_NOTIFICATIONS, false)
    }

    fun hasUnreadCargoSubscriptionNotifications(): Boolean {
        return storage.getBooleanValue(CARGO_SUBSCRIPTION_NOTIFICATIONS, false)
    }

    fun needShowUnhandledNotificationError(): Boolean {
        return storage.getBooleanValue(UNHANDLED_NOTIFICATION_ERROR, false)
    }

    /**
     * Clears the five keys one by one, so any key added above must also be listed here or it will
     * survive removeAll.
     */
    fun removeAll() {
        storage.removeField(ORDER_NOTIFICATIONS)
        storage.removeField(INFORMATION_NOTIFICATIONS)
        storage.removeField(CARGOS_SEARCH_NOTIFICATIONS)
        storage.removeField(CARGO_SUBSCRIPTION_NOTIFICATIONS)
        storage.removeField(UNHANDLED_NOTIFICATION_ERROR)
    }
}
