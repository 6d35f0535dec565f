/*
 * Save action forwarding each invocation to the view model's onSaveSelectedLimit.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class ViewModelSaveAction(
    private val viewModel: IndividualLimitEditingScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSaveSelectedLimit()
    }
}
