/*
 * Sets out the one-off events for the trades screen. Each subclass carries only the payload its
 * handler needs, such as an error, display settings or favorite data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.my_trades

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData

sealed class MyTradesScreenEvent {

    data class LoadSortMethodsError(val error: ExecutionError) : MyTradesScreenEvent()

    data class ShowCargoSortMethodSelection(
        val cargosDisplaySettings: CargosDisplaySettings
    ) : MyTradesScreenEvent()

    /**
     * A data object because it carries no payload, and its toString prints just its name.
     */
    data object CargosLoaded: MyTradesScreenEvent()

    data class LoadCargosErrorEvent(val error: CargoSearchExecutionError): MyTradesScreenEvent()

    /**
     * The message may be null, so any handler has to cope with a snackbar that has no text.
     */
    data class ShowSnackbar(val message: String?, val isError: Boolean) : MyTradesScreenEvent()

    data class FavoriteChanged(val data: CargoFavoriteData) : MyTradesScreenEvent()
}
