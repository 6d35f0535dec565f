/*
 * Holds either a bare signal to hide the search icon, or a full state with per-type "has items to
 * check" flags and the icon's visibility.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

sealed class TransportationsTabsScreenState {
    object HideSearchIcon : TransportationsTabsScreenState()

    data class Initial(
        val hasTransportationsToCheckMap: Map<TransportationsType, Boolean> = emptyMap(),
        val isSearchIconHidden: Boolean = false,
    ) : TransportationsTabsScreenState()
}
