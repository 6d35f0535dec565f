/*
 * Defines a closed set of screen events. Most are data objects that carry no data; NavigateTo,
 * ShowCargoSubscriptionById and ShowCargo carry a payload or an identifier.
 */
package su.galrivex.cargoes.hansolofranchise.ui.main

import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch.
 */
sealed interface MainScreenEvent {
    data class NavigateTo(val pushPayload: PushPayload): MainScreenEvent
    data object ShowNeedExplainForbiddenError: MainScreenEvent
    data object ShowNeedLogout: MainScreenEvent
    data object ShowOnBoarding: MainScreenEvent
    data object ShowAuthorization: MainScreenEvent
    data object ShowDashboard: MainScreenEvent
    data class ShowCargoSubscriptionById(val id: String): MainScreenEvent
    data class ShowCargo(val cargoId: String): MainScreenEvent
    data object ShowUnavailableCargo: MainScreenEvent
    data object ShowTrades: MainScreenEvent
    data object ShowTransportation: MainScreenEvent
    data object ShowTrip: MainScreenEvent
    data object StartLocationTracking: MainScreenEvent
    data object ShowLocationTrackingRequest: MainScreenEvent
}
