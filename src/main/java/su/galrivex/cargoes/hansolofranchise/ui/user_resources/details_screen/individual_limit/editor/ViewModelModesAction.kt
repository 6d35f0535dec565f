/*
 * Function object that calls onShowLimitEditingModes on the view model on each invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class ViewModelModesAction(
    private val viewModel: IndividualLimitEditingScreenViewModel
) : () -> Unit{
    override fun invoke() {
        viewModel.onShowLimitEditingModes()
    }
}
