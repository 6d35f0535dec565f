/*
 * Builds a lazy-list item lambda over the captured state, view model and dialog flag. Nothing is
 * drawn until the lambda runs inside a LazyItemScope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor

/**
 * The loaded appointments, then a "show all" button while the server holds more of them.
 */
fun AppointmentsItem(
    state: ScreenState,
    viewModel: MyParkScreenViewModel,
    openDialog: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each appointment gets its own action objects bound to that item; only the complete
        // action also holds openDialog.
        state.appointments.forEach { item ->
            AppointmentItem(
                appointmentState = item,
                onCompleteClicked = CompleteAppointmentAction(viewModel, item, openDialog),
                onCopyClicked = CopyAppointmentAction(viewModel, item),
                onOpenNavigationClicked = OpenNavigatorAction(viewModel, item)
            )
        }
        // The button is skipped when hasMore is false, so a short list ends with its last card.
        if (state.hasMore) {
            MonoButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.label_all),
                onClick = ShowAllAction(viewModel),
                color = MonoButtonColor.Secondary
            )
        }
    }
}
