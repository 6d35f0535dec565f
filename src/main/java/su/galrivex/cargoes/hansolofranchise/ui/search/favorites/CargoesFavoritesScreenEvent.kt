/*
 * Declares the one-off events for the cargo favorites screen as a sealed hierarchy, so a `when`
 * over them can be exhaustive without an else branch.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.favorites

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData

sealed class CargoesFavoritesScreenEvent {

    data class FavoriteChanged(
        val data: CargoFavoriteData,
    ) : CargoesFavoritesScreenEvent()

    /**
     * The message may be null; isError marks whether the snackbar reports a failure.
     */
    data class ShowSnackbar(
        val message: String?,
        val isError: Boolean,
    ) : CargoesFavoritesScreenEvent()

    data class ShowCargoSortMethodSelection(
        val cargosDisplaySettings: CargosDisplaySettings,
    ) : CargoesFavoritesScreenEvent()

    /**
     * Sort-method load failures carry a general ExecutionError, while cargo load failures below
     * carry the search-specific CargoSearchExecutionError.
     */
    data class LoadSortMethodsError(val error: ExecutionError) : CargoesFavoritesScreenEvent()

    data class LoadCargosErrorEvent(val error: CargoSearchExecutionError) : CargoesFavoritesScreenEvent()
}
