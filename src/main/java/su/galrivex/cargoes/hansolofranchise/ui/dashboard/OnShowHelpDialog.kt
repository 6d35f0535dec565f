/*
 * Passes the HelpHintData for a tapped hint to onShowHelpDialog, and offers a suspending helper
 * that sends it unchanged as a ShowHelpDialog screen event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

private class OnShowHelpDialog(
    private val receiver: DashboardViewModel,
) : (HelpHintData) -> Unit {

    override fun invoke(data: HelpHintData) {
        receiver.onShowHelpDialog(data)
    }
}

/**
 * Must run inside a coroutine.
 */
private suspend fun DashboardViewModel.sendShowHelpDialogEvent(data: HelpHintData) {
    sendScreenEvent(screenEvent = DashboardScreenEvent.ShowHelpDialog(data = data))
}
