/*
 * Tells the screen that cargos have loaded by sending a CargosLoaded event.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

internal suspend fun CargosViewModel.notifyCargosLoaded() {
    screenEventChannel.send(CargosScreenEvent.CargosLoaded)
}
