/*
 * Events for the cancel screen: an error text to show, or notice that the request was deleted.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen

sealed interface ScreenEvent {
    data class ShowError(val message: String) : ScreenEvent
    object ShowRequestDeleted : ScreenEvent
}
