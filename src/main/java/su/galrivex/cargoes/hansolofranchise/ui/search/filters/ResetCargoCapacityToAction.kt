/*
 * Turns the view model's upper-capacity reset into a no-argument action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

internal class ResetCargoCapacityToAction constructor(private val viewModel: FiltersViewModel) : () -> Unit {

    override fun invoke() = viewModel.resetCargoCapacityTo()
}
