/*
 * Defines the one-off events the cargo search screen can emit: load completions, errors carrying
 * their typed cause, snackbar requests and navigation requests carrying the data the next screen
 * needs. Because the class is sealed, a when over these events can be exhaustive.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError

sealed class CargosScreenEvent {
    data object CargosLoaded : CargosScreenEvent()
    data object FiltersChanged : CargosScreenEvent()
    /**
     * The message is nullable, so the receiver must handle a snackbar request with no text.
     */
    data class ShowSnackbar(val message: String?, val isError: Boolean) : CargosScreenEvent()

    data class LoadCargosErrorEvent(val error: CargoSearchExecutionError) : CargosScreenEvent()
    data class LoadSortMethodsError(val error: ExecutionError) : CargosScreenEvent()
    data class ShowCargoSortMethodSelection(val cargosDisplaySettings: CargosDisplaySettings) : CargosScreenEvent()

    data class LoadCargoSubscriptionDetailsError(val error: ExecutionError) : CargosScreenEvent()

    /**
     * These are plain classes, not data classes, so two events with equal site sets are not equal
     * to each other.
     */
    class NavigateToLoadingSitesSelectionEvent(val sites: Set<Site>) : CargosScreenEvent()
    class NavigateToUnloadingSitesSelectionEvent(val sites: Set<Site>) : CargosScreenEvent()

    data class NavigateToLoadMe(val filters: CargosFilters) : CargosScreenEvent()
}
