package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

/**
 * TrailerTypesSelection screen events.
 */
sealed class TrailerTypesSelectionScreenEvent {

    /**
     * Show error for trailer types loading.
     * @param executionError - error for trailer types loading.
     */
    data class ShowTrailerTypesLoadingError(

        val executionError: ExecutionError
    ) : TrailerTypesSelectionScreenEvent(

    )

    /**
     * Show selected trailer types.
     * @param selectedTrailerTypes - trailer types selected in filter.
     */
    data class ShowTrailerTypesSelected(

        val selectedTrailerTypes: Set<TrailerType>
    ) : TrailerTypesSelectionScreenEvent(

    )
}
