/*
 * Click handler that passes the tapped appointment to the view model so it can open a navigator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

class OpenNavigatorAction(
    private val viewModel: MyParkScreenViewModel,
    private val item: AppointmentState
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenNavigatorClicked(item.appointment)
    }
}
