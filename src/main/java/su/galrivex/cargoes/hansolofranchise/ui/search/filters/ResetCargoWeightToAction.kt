/*
 * Turns the view model's upper-weight reset into a no-argument action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class ResetCargoWeightToAction constructor(private val viewModel: FiltersViewModel) : () -> Unit {

    override fun invoke() = viewModel.resetCargoWeightTo()
}
