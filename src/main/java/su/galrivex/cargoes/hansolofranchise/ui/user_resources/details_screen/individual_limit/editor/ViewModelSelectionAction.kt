/*
 * Function object that calls onShowSelectionOfLimits on the view model on each invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class ViewModelSelectionAction(
    private val viewModel: IndividualLimitEditingScreenViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.onShowSelectionOfLimits()
    }
}
