package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private suspend fun DashboardViewModel.sendSingleAccountEvent(
    accountId: String,
    toTransfer: Boolean
) {
    // Destination is "TRANSFER" when toTransfer, otherwise null; accountType keeps its default.
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowSingleAccount(
            accountId = accountId,
            singleAccountDestination = if (toTransfer) {
                "TRANSFER"
            } else null
        )
    )
}
