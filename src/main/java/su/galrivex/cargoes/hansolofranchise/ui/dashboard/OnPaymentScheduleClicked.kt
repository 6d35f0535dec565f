/*
 * Sends a payment-schedule tap, with its possibly null account id and type, to
 * onPaymentScheduleClicked, and builds a ShowSingleAccount event from it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType

private class OnPaymentScheduleClicked(
    private val receiver: DashboardViewModel,
) : (String?, AccountType?) -> Unit {

    override fun invoke(accountId: String?, accountType: AccountType?) {
        receiver.onPaymentScheduleClicked(accountId, accountType)
    }
}

/**
 * Both parameters are non-null, while the click passes nullable values, so nulls must be resolved
 * before this is called. Every event built here carries the fixed start destination
 * "PAYMENT_SCHEDULE".
 */
private suspend fun DashboardViewModel.sendPaymentScheduleEvent(
    accountId: String,
    accountType: AccountType
) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowSingleAccount(
            accountId = accountId,
            accountType = accountType,
            startDestination = "PAYMENT_SCHEDULE"
        )
    )
}
