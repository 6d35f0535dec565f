/*
 * Click handler that passes the whole appointment, not only its id, to the view model's copy
 * handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

class CopyAppointmentAction(
    private val viewModel: MyParkScreenViewModel,
    private val item: AppointmentState
) : () -> Unit {

    override fun invoke() {
        viewModel.onCopyClicked(item.appointment)
    }
}
