/*
 * Immutable display state of the load-requests screen: loading, error, update and refresh flags,
 * paging flags for the next pool, the loaded items, and the status chips with the selected status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadStatusData
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus

/**
 * Дата-класс отображаемого состояния фрагмента
 */
data class LoadRequestsScreenData(
	val isLoading: Boolean = true,
	val isError: Boolean = false,
	val isUpdating: Boolean = false,
	val isRefreshing: Boolean = false,
	// Загрузка следующего пула в процессе
	val isNextLoadingStarted: Boolean = false,
	// Есть ли следующий пул для подгрузки
	val isNextLoadingAvailable: Boolean = false,
	val items: List<LoadListItem> = listOf(),
	val statuses: List<LoadStatusData> = listOf(),
	val statusSelected: LoadStatus? = null
) {
	/**
	 * Chips show only when at least one status exists and loading is over; non-empty statuses with
	 * isLoading true give false.
	 */
	val isChipsVisibility get() = statuses.isNotEmpty() && !isLoading
}
