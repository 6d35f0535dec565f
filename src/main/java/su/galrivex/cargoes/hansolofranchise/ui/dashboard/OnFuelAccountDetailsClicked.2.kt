package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

/**
 * Coroutine-only; the selected balance is carried inside the event.
 */
private suspend fun DashboardViewModel.sendFuelAccountDetailsEvent(accountBalance: AccountBalance) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowFuelAccountDetails(selectedAccount = accountBalance)
    )
}
