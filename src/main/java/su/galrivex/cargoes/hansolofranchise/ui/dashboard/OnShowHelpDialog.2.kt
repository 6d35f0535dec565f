package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

/**
 * Coroutine-only; the hint data goes into ShowHelpDialog as-is.
 */
private suspend fun DashboardViewModel.sendShowHelpDialogEvent(data: HelpHintData) {
    sendScreenEvent(screenEvent = DashboardScreenEvent.ShowHelpDialog(data = data))
}
