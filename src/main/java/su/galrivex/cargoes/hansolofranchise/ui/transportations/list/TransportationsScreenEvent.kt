/*
 * One-off signals from the transportation list logic to its UI: opening a registry URL, reporting
 * the transportations of a given type that changed, and two loading failures, of which only the
 * general one carries an ExecutionError.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.list

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

sealed interface TransportationsScreenEvent {

    data class ShowRegistryScreen(
        val registryUrl: String,
    ) : TransportationsScreenEvent

    data class TransportationsToCheckUpdated(
        val transportationsType: TransportationsType,
        val transportations: List<Transportation>,
    ) : TransportationsScreenEvent

    data class LoadingError(val error: ExecutionError) : TransportationsScreenEvent

    object ObligatoryRequestsLoadingError : TransportationsScreenEvent
}
