/*
 * Wraps the view model as a no-argument callback; each invocation calls onTryAgainButtonClicked
 * once.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class TryAgainButtonClickedRef(
    private val viewModel: ResourceDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onTryAgainButtonClicked()
    }
}
