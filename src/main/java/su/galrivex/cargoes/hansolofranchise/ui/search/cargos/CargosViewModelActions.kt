/*
 * Entry points that CargosViewModel coroutines call. Each one calls a single CargosViewModel
 * extension with the given arguments, so all loading, sorting and notifying logic lives in those
 * extensions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

// Bodies of the CargosViewModel coroutines, each handing on to its CargosViewModel extension.

internal suspend fun initializeCargosAction(viewModel: CargosViewModel) =
    viewModel.initializeCargosViewModel()

/**
 * Arguments are passed by name. The VAT rate, isNextPage and pagination go unchanged to
 * loadCargos.
 */
internal suspend fun loadCargosAction(
    selectedVatRate: VatRate?,
    viewModel: CargosViewModel,
    isNextPage: Boolean,
    pagination: Pagination
) = viewModel.loadCargos(selectedVatRate = selectedVatRate, isNextPage = isNextPage, pagination = pagination)

internal suspend fun onCargosFiltersUpdatedAction(viewModel: CargosViewModel) =
    viewModel.sendFiltersChanged()

/**
 * Settings without a selected sort method are not stored.
 */
internal suspend fun onCargosSortingChangedAction(
    cargosDisplaySettings: CargosDisplaySettings,
    viewModel: CargosViewModel,
    selectedSortMethod: SortMethod?
) {
    // The elvis return leaves the function before the call, so a null sort method leaves the view
    // model untouched.
    viewModel.onCargosSortingChanged(cargosDisplaySettings, selectedSortMethod ?: return)
}

/**
 * Only forwards to notifyCargosLoaded. Nothing here checks that a load succeeded.
 */
internal suspend fun onLoadCargosSuccessAnalytics(viewModel: CargosViewModel) =
    viewModel.notifyCargosLoaded()
