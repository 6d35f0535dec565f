package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings

import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse

/**
 * Данные для экрана.
 */
data class PushSettingsScreenData(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isNotificationsDisabledInSettings: Boolean = false,
    val isAllPushNotificationsEnabled: Boolean = true,
    val items: List<PushGroupResponse> = emptyList()
)
