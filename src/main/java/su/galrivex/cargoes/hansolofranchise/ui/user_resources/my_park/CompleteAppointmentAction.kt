/*
 * Click handler for completing an appointment: it first opens the dialog through the shared flag,
 * then passes the appointment's id to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.runtime.MutableState

class CompleteAppointmentAction(
    private val viewModel: MyParkScreenViewModel,
    private val item: AppointmentState,
    private val openDialogState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        openDialogState.value = true
        viewModel.onAppointmentCompleteClicked(item.appointment.id)
    }
}
