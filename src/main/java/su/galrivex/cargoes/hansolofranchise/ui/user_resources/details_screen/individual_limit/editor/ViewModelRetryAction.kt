/*
 * Retry action that calls onTryAgainLoadIndividualLimit on the view model on each invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class ViewModelRetryAction(
    private val viewModel: IndividualLimitEditingScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onTryAgainLoadIndividualLimit()
    }
}
