package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

/**
 * Coroutine-only; the chosen balance is handed to the replenish event.
 */
private suspend fun DashboardViewModel.sendReplenishEvent(accountBalance: AccountBalance) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowReplenish(selectedAccount = accountBalance)
    )
}
