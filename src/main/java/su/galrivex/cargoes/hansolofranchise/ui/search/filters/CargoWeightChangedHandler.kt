/*
 * Adapts the view model's weight callback into a two-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class CargoWeightChangedHandler constructor(private val viewModel: FiltersViewModel) : (Double?, Double?) -> Unit {

    /**
     * Null bounds are passed on unchanged, as given.
     */
    override fun invoke(weightFrom: Double?, weightTo: Double?) = viewModel.onCargoWeightChanged(weightFrom, weightTo)
}
