/*
 * Adapts the view model's placement-type callback into a one-argument function, so each selected
 * type is passed straight through.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

internal class PlacementTypeChangeHandler constructor(private val viewModel: FiltersViewModel) : (PlacementType) -> Unit {

    override fun invoke(placementType: PlacementType) = viewModel.onPlacementTypeChanged(placementType)
}
