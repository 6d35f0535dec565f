/*
 * Sealed, so a when over these two singleton events can be exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request

sealed interface LocationTrackingRequestScreenEvent {
    object RequestLocationPermission : LocationTrackingRequestScreenEvent
    object NavigateToDashboard : LocationTrackingRequestScreenEvent
}
