package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings

/**
 * События экрана настройки push-уведомлений.
 */
sealed class PushSettingsScreenEvent {
    /**
     * Для перехода в системные настройки приложения.
     */
    object OpenNotificationsSettings: PushSettingsScreenEvent()
}
