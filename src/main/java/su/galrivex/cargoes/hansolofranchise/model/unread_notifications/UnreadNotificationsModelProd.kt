package su.galrivex.cargoes.hansolofranchise.model.unread_notifications

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.NotificationsSharedPreferences

/**
 * The flags start from, and are written to, NotificationsSharedPreferences.
 */
class UnreadNotificationsModelProd : UnreadNotificationsModel {

    private val newNotifications =
        MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val orderNotifications =
        MutableStateFlow(NotificationsSharedPreferences.hasUnreadOrderNotifications())

    private val informationNotifications =
        MutableStateFlow(NotificationsSharedPreferences.hasUnreadInformationNotifications())

    private val cargosSearchNotifications =
        MutableStateFlow(NotificationsSharedPreferences.hasUnreadCargosSearchNotifications())

    private val auctionEvents = MutableSharedFlow<String>()

    override val hasNewNotificationsFlow: Flow<Unit> = newNotifications

    override val hasNewOrderNotificationsFlow: Flow<Boolean> = orderNotifications

    override val hasNewInformationNotificationsFlow: Flow<Boolean> = informationNotifications

    override val hasNewCargosSearchNotificationsFlow: Flow<Boolean> = cargosSearchNotifications

    override val hasNewEventInAuctionFlow: Flow<String> = auctionEvents

    override fun setHasUnreadOrderNotifications(isHasNotifications: Boolean) {
        NotificationsSharedPreferences.setHasUnreadOrderNotifications(isHasNotifications)
        orderNotifications.value = isHasNotifications
    }

    override fun setHasUnreadInformationNotifications(isHasNotifications: Boolean) {
        NotificationsSharedPreferences.setHasUnreadInformationNotifications(isHasNotifications)
        informationNotifications.value = isHasNotifications
    }

    override fun setHasUnreadCargosSearchNotifications(isHasNotifications: Boolean) {
        NotificationsSharedPreferences.setHasUnreadCargosSearchNotifications(isHasNotifications)
        cargosSearchNotifications.value = isHasNotifications
    }

    /**
     * The group's notifications were read on the server: the information flag is cleared and
     * the counters are asked to reload.
     */
    override fun setWasReadToNotificationsInGroup(groupId: String) {
        setHasUnreadInformationNotifications(false)
        onNewNotification()
    }

    override fun onNewNotification() {
        newNotifications.tryEmit(Unit)
    }

    override suspend fun onNewEventInAuction(cargoId: String) {
        auctionEvents.emit(cargoId)
    }
}
