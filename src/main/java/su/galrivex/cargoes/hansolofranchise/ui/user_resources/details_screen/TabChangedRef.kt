/*
 * Wraps the view model as an (Int) -> Unit callback, forwarding each tab index unchanged to
 * onTabChanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

internal class TabChangedRef(
    private val viewModel: ResourceDetailViewModel
) : (Int) -> Unit {

    override fun invoke(tab: Int) {
        viewModel.onTabChanged(tab)
    }
}
