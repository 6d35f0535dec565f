/*
 * One-off subscriptions-screen events, separate from the screen state: a loading error with its
 * ExecutionError, the Telegram connection dialog, or a channel dialog for one subscription item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

sealed class SubscriptionsScreenEvent {

    class LoadingError(val error: ExecutionError) : SubscriptionsScreenEvent()

    object ShowTelegramConnectionDialog : SubscriptionsScreenEvent()

    class ShowSubscriptionChannelDialog(val channels: UserSubscriptionItem) : SubscriptionsScreenEvent()
}
