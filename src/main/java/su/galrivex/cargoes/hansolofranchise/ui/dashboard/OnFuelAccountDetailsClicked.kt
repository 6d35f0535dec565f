/*
 * Passes the tapped AccountBalance to onFuelAccountDetailsClicked, and offers a suspending helper
 * that posts the same balance as a ShowFuelAccountDetails screen event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

private class OnFuelAccountDetailsClicked(
    private val receiver: DashboardViewModel,
) : (AccountBalance) -> Unit {

    override fun invoke(accountBalance: AccountBalance) {
        receiver.onFuelAccountDetailsClicked(accountBalance)
    }
}

/**
 * Because it is suspend, it must run inside a coroutine.
 */
private suspend fun DashboardViewModel.sendFuelAccountDetailsEvent(accountBalance: AccountBalance) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowFuelAccountDetails(accountBalance = accountBalance)
    )
}
