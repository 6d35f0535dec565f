/*
 * Click handler that forwards a tap to the view model's repair request handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

class RepairRequestClickAction(
    private val viewModel: MyParkScreenViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenRepairRequestClicked()
    }
}
