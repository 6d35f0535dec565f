/*
 * Loads one page of cargo search results. It stores any chosen VAT rate, runs the search with the
 * screen's filters and sort method, reports the outcome to analytics, and then passes the result
 * to the success or error handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult

internal suspend fun CargosViewModel.loadCargos(
    selectedVatRate: VatRate?,
    isNextPage: Boolean,
    pagination: Pagination
) {
    selectedVatRate?.let {
        // A rate whose value is null is saved as 0.0.
        cargosModel.saveSelectedVatRate(it.value ?: 0.0)
    }

    // The VAT rates are refreshed only on a fresh load, not when the next page is appended.
    if (!isNextPage) {
        refreshCurrentVatRateInLocalVatRates()
    }

    // Throws if no sort method has been selected yet.
    val sortMethod = screenData.cargosDisplaySettings.selectedSortMethod!!

    val executionResult = cargosModel.findCargos(
        cargosFilters = screenData.cargosFilters,
        sortMethod = sortMethod,
        pagination = pagination,
    )

    when (executionResult) {
        is CargoSearchExecutionResult.Success -> {
            sendCargoesEventAnalytics(
                pagination = pagination,
                operationResult = OperationResult.Success,
                isNextPage = isNextPage
            )
            // The first page is detected by cursorStart 0, apart from the isNextPage flag.
            onLoadCargosSuccess(
                cargosData = executionResult,
                isFirstPage = pagination.cursorStart == 0
            )
        }

        is CargoSearchExecutionResult.Error -> {
            sendCargoesEventAnalytics(
                pagination = pagination,
                operationResult = OperationResult.Failure,
                isNextPage = isNextPage
            )
            onLoadCargosError(executionResult)
        }
    }

    // Cleared after either outcome.
    isRefreshing = false
}
