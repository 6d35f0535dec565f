package su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.NotificationsSharedPreferences

/**
 * The flag starts from, and is written to, NotificationsSharedPreferences.
 */
class UnhandledNotificationsModelProd : UnhandledNotificationsModel {

    private val needShowError =
        MutableStateFlow(NotificationsSharedPreferences.needShowUnhandledNotificationError())

    override fun getUnhandledNotificationErrorFlow(): Flow<Boolean> = needShowError.filter { it }

    override fun setNeedShowUnhandledNotificationError(value: Boolean) {
        NotificationsSharedPreferences.setNeedShowUnhandledNotificationError(value)
        needShowError.value = value
    }
}
