/*
 * Models the cargo search screen as a closed set of states, and every state except Error carries
 * CargosScreenData, so a `when` over this sealed type can read the current data in all other
 * branches.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

sealed class CargosScreenState {
    data class Loading(val data: CargosScreenData) : CargosScreenState()

    data class LoadingMore(val data: CargosScreenData) : CargosScreenState()

    data class Refreshing(val data: CargosScreenData) : CargosScreenState()

    data class Success(val data: CargosScreenData) : CargosScreenState()
    /**
     * A singleton with no data, so switching to Error drops any CargosScreenData held by the
     * previous state.
     */
    object Error : CargosScreenState()

    /**
     * Все загружено - но ничего не найдено
     */
    data class NothingFound(val data: CargosScreenData) : CargosScreenState()

    data class ShowStatistic(val data: CargosScreenData) : CargosScreenState()
}
