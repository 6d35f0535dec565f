package su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications

import kotlinx.coroutines.flow.Flow

/**
 * A push arrived that the app cannot show; the flag stays set until it is cleared.
 */
interface UnhandledNotificationsModel {

    /**
     * Emits while the flag is set, so a collector sees each new error once it clears the flag.
     */
    fun getUnhandledNotificationErrorFlow(): Flow<Boolean>

    fun setNeedShowUnhandledNotificationError(value: Boolean)
}
