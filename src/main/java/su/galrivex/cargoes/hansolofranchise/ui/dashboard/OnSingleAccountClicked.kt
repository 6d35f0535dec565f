/*
 * Sends a single-account tap, with a nullable id and a transfer flag, to onSingleAccountClicked,
 * and builds the matching ShowSingleAccount event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

private class OnSingleAccountClicked(
    private val receiver: DashboardViewModel,
) : (String?, Boolean) -> Unit {

    override fun invoke(accountId: String?, toTransfer: Boolean) {
        receiver.onSingleAccountClicked(accountId, toTransfer)
    }
}

/**
 * accountId must be non-null here. The start destination is "TRANSFER" when toTransfer is true and
 * null otherwise, so (id, false) gives an event with no start destination. No accountType argument
 * is given.
 */
private suspend fun DashboardViewModel.sendSingleAccountEvent(
    accountId: String,
    toTransfer: Boolean
) {
    sendScreenEvent(
        screenEvent = DashboardScreenEvent.ShowSingleAccount(
            accountId = accountId,
            startDestination = if (toTransfer) {
                "TRANSFER"
            } else null
        )
    )
}
