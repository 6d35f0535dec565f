/*
 * Adapts the view model's capacity callback into a two-argument function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class CargoCapacityChangedHandler constructor(private val viewModel: FiltersViewModel) : (Double?, Double?) -> Unit {

    /**
     * Either bound may be null, and both are passed on unchanged.
     */
    override fun invoke(capacityFrom: Double?, capacityTo: Double?) = viewModel.onCargoCapacityChanged(capacityFrom, capacityTo)
}
