/*
 * Function object that tells the view model to clear the chosen date range.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

private class DateRangeClearHandler(
        private val viewModel: BusinessAccountViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDateRangeClear()
    }
}
