/*
 * Click handler that forwards a show all tap to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

class ShowAllAction(
    private val viewModel: MyParkScreenViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onShowAllClicked()
    }
}
