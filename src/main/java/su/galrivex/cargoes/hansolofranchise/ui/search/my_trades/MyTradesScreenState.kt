/*
 * Sets out the trades screen states. Every state except Error wraps a MyTradesScreenData, so the
 * cargos loaded so far stay available.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.my_trades

sealed class MyTradesScreenState {
    /**
     * Error is the only state that carries no data, so switching to it drops the current list.
     */
    object Error : MyTradesScreenState()

    data class Loading(val data: MyTradesScreenData): MyTradesScreenState()

    data class LoadingMore(val data: MyTradesScreenData) : MyTradesScreenState()

    data class Success(val data: MyTradesScreenData) : MyTradesScreenState()

    data class Refreshing(val data: MyTradesScreenData) : MyTradesScreenState()

    data class NothingFound(val data: MyTradesScreenData) : MyTradesScreenState()
}
