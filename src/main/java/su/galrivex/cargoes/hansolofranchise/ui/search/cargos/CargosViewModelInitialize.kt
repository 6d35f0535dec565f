/*
 * Starts the view model's work by subscribing to cargo filter changes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

internal suspend fun CargosViewModel.initializeCargosViewModel() {
    subscribeToCargosFilters()
}
