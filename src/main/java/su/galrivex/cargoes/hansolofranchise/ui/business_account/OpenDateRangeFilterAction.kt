/*
 * Click handler that asks the view model to open the date range filter.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class OpenDateRangeFilterAction(
    private val viewModel: BusinessAccountViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.openDateRangeFilter()
    }

}
