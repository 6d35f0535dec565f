package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions

import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionItem

/**
 * Only SubscriptionsReady holds a list, and an empty result is its own state with no list.
 * SubscriptionsReady also carries the Telegram status, so the list never replaces it.
 * TelegramConnectingStatusReady carries a single flag.
 */
sealed class SubscriptionsScreenState {

    object SubscriptionsLoad : SubscriptionsScreenState()

    class SubscriptionsReady(val subscriptions: List<SubscriptionItem>, val isTelegramConnected: Boolean = false) : SubscriptionsScreenState()

    object SubscriptionsEmpty : SubscriptionsScreenState()

    object SubscriptionLoadError : SubscriptionsScreenState()

    object SubscriptionsUnsubscribing : SubscriptionsScreenState()

    class TelegramConnectingStatusReady(
        val isConnecting: Boolean
    ) : SubscriptionsScreenState()

    object SubscriptionsRefresh : SubscriptionsScreenState()
}
