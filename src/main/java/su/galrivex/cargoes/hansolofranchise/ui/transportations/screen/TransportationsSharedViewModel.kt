/*
 * Holds, for each TransportationsType, the list of transportations to check, so the tab screen and
 * its list pages can share it. A page reports its own type's list through
 * onTransportationsToCheckUpdated, and observers of transportationsToCheckFlow receive the whole
 * map.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

class TransportationsSharedViewModel : ViewModel() {

    /**
     * Starts with every enum value mapped to an empty list, so the map always has a key for each
     * type.
     */
    private val transportationsToCheckState =
        MutableStateFlow<Map<TransportationsType, List<Transportation>>>(
            TransportationsType.values()
                .associateWith { emptyList() },
        )

    val transportationsToCheckFlow: StateFlow<Map<TransportationsType, List<Transportation>>>
        get() = transportationsToCheckState.asStateFlow()

    fun onTransportationsToCheckUpdated(
        transportationsType: TransportationsType,
        transportations: List<Transportation>,
    ) {
        // Builds a new map rather than mutating the old one, so the StateFlow sees a changed
        // value. For example, setting ACTIVE to two items leaves the other types' lists as they
        // were. A map equal to the current one emits nothing.
        transportationsToCheckState.value = transportationsToCheckState.value
            .toMutableMap()
            .apply { this[transportationsType] = transportations }
    }
}
