package su.galrivex.cargoes.hansolofranchise.push

import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.push.data.PushItemType
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.push.data.PushType

/**
 * Marks what a received push makes unread: orders (transportations and their documents), cargo
 * search, or information (notifications, subscriptions, matches, account operations).
 */
class UnreadNotificationsHandler(
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val refreshNotificationsModel: RefreshNotificationsModel
) {

    fun handlePush(payload: PushPayload) {
        when (payload.itemType) {
            PushItemType.TRANSPORTATION,
            PushItemType.ELECTRONIC_DOCUMENT,
            PushItemType.ELECTRONIC_DOCUMENT_GRID_VIEW,
            PushItemType.OBLIGATORY -> unreadNotificationsModel.setHasUnreadOrderNotifications(true)

            PushItemType.ORDER_PLACEMENT,
            PushItemType.MY_TRADES_GRID_VIEW,
            PushItemType.SEARCH_CARGOES_GRID_VIEW ->
                unreadNotificationsModel.setHasUnreadCargosSearchNotifications(true)

            PushItemType.NOTIFICATION,
            PushItemType.ADVERTISING_FUEL,
            PushItemType.CARGO_SUBSCRIPTION,
            PushItemType.ORDER_PLACEMENT_MATCHES,
            PushItemType.PAYMENT_INVOICE,
            PushItemType.TRANSACTION,
            PushItemType.BUSINESS_ACCOUNT_TRANSACTION -> {
                unreadNotificationsModel.setHasUnreadInformationNotifications(true)
                refreshNotificationsModel.setHasNewInformationNotifications(true)
            }

            PushItemType.SYSTEM,
            PushItemType.UNKNOWN -> Unit
        }
        unreadNotificationsModel.onNewNotification()
    }

    /**
     * Auction pushes name the cargo in itemId; screens showing that cargo reload it.
     */
    suspend fun handleAuctionPush(payload: PushPayload) {
        if (payload.type in AUCTION_PUSH_TYPES) {
            unreadNotificationsModel.onNewEventInAuction(payload.itemId)
        }
    }

    private companion object {
        val AUCTION_PUSH_TYPES = setOf(
            PushType.AUCTION_FINISH_WIN,
            PushType.AUCTION_FINISH_LOSE,
            PushType.AUCTION_PROLONGED,
            PushType.AUCTION_NEW_BID_LOSE,
            PushType.AUCTION_NEW_BID_WIN,
            PushType.AUCTION_CANCELED
        )
    }
}
