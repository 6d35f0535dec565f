/*
 * Events for the request details screen: open the delete screen for an id, show an error, or go
 * back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.details

sealed interface ScreenEvent {
    data class OpenRepairRequestDeleteScreen(val id: String) : ScreenEvent
    data class ShowError(val message: String) : ScreenEvent
    object GoBack : ScreenEvent
}
