/*
 * Sends a ShowHelpDialog event carrying the stored hint data into the view model's screen event
 * channel; emit suspends and needs a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData

internal class HelpDialogEventEmitter(
    private val hintData: HelpHintData,
    private val viewModel: CargoViewModel
) {
    suspend fun emit() {
        viewModel.screenEventsChannel.send(
            CargoScreenEvent.ShowHelpDialog(hintData)
        )
    }
}
