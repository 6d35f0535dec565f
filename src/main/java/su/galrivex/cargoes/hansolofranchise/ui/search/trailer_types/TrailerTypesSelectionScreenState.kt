/*
 * Screen states: three phases without data, and one carrying the full and selected type sets plus
 * two button flags.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType

sealed class TrailerTypesSelectionScreenState {
    object Error : TrailerTypesSelectionScreenState()
    object Loading : TrailerTypesSelectionScreenState()
    object Starting : TrailerTypesSelectionScreenState()

    /**
     * Built by the view model from its current fields on each change.
     */
    data class ShowTrailerTypesSelection(
        val selectedTrailerTypes: Set<TrailerType>,
        val allTrailerTypes: Set<TrailerType>,
        val applyButtonVisibility: Boolean,
        val isCanReset: Boolean
    ) : TrailerTypesSelectionScreenState()
}
