package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType

private suspend fun DashboardViewModel.sendPaymentScheduleEvent(
    accountId: String,
    accountType: AccountType
) {
    // Reuses ShowSingleAccount with a fixed "PAYMENT_SCHEDULE" destination string and an explicit
    // accountType.
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowSingleAccount(
            accountId = accountId,
            accountType = accountType,
            singleAccountDestination = "PAYMENT_SCHEDULE"
        )
    )
}
