/*
 * Passes a limit id picked in the selection sheet to the view model, then closes the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

internal class LimitIdSelectionHandler(
    private val viewModel: IndividualLimitEditingScreenViewModel,
    private val hideBottomSheet: () -> Unit
) : (String) -> Unit{
    override fun invoke(limitId: String) {
        viewModel.onSelectedLimitId(limitId)
        hideBottomSheet()
    }
}
