/*
 * Turns the view model's lower-weight reset into a no-argument action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class ResetCargoWeightFromAction constructor(private val viewModel: FiltersViewModel) : () -> Unit {

    override fun invoke() = viewModel.resetCargoWeightFrom()
}
