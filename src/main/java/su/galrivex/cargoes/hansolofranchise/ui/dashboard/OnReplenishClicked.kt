/*
 * Sends the tapped AccountBalance to onReplenishClicked, and offers a suspending helper that wraps
 * the same balance in a ShowReplenish screen event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

private class OnReplenishClicked(
    private val receiver: DashboardViewModel,
) : (AccountBalance) -> Unit {

    override fun invoke(accountBalance: AccountBalance) {
        receiver.onReplenishClicked(accountBalance)
    }
}

/**
 * Because it is suspend, it must run inside a coroutine.
 */
private suspend fun DashboardViewModel.sendReplenishEvent(accountBalance: AccountBalance) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowReplenish(accountBalance = accountBalance)
    )
}
