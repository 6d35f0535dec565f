/*
 * Turns the view model's lower-capacity reset into a no-argument action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class ResetCargoCapacityFromAction constructor(private val viewModel: FiltersViewModel) : () -> Unit {

    override fun invoke() = viewModel.resetCargoCapacityFrom()
}
