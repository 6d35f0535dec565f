/*
 * Navigation requests that the list screen's view model sends once each.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.repair_request_list

sealed interface ScreenEvent {
    object OpenCreateRepairRequest : ScreenEvent
    data class OpenRepairRequest(
        val id: String
    ) : ScreenEvent
}
