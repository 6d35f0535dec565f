/*
 * Lists the trips list screen states. Only LoadingNextPage and Success carry TripsScreenData, so
 * the loaded trips stay available while another page loads.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

sealed interface TripsScreenState {
    object Initial : TripsScreenState
    object Loading : TripsScreenState
    /**
     * Carries only the trips type, with no loaded data.
     */
    data class Empty(val tripsType: TripsType) : TripsScreenState
    data class LoadingNextPage(val data: TripsScreenData) : TripsScreenState
    data class Success(val data: TripsScreenData) : TripsScreenState
    data class Error(val error: ExecutionError) : TripsScreenState
}
