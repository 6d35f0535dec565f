package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnSingleAccountClicked(
    private val receiver: DashboardViewModel,
) : (String?, Boolean) -> Unit {

    /**
     * Both arguments are forwarded unchanged; a null first argument still reaches the view model.
     */
    override fun invoke(p1: String?, p2: Boolean) {
        receiver.onSingleAccountClicked(p1, p2)
    }
}

private suspend fun DashboardViewModel.sendSingleAccountEvent(
    accountId: String,
    toTransfer: Boolean
) {
    // Destination is "TRANSFER" when toTransfer, otherwise null; accountType keeps its default.
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowSingleAccount(
            accountId = accountId,
            startDestination = if (toTransfer) {
                "TRANSFER"
            } else null
        )
    )
}
