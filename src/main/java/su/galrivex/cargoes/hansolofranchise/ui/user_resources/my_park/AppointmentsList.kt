package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.appointments.Appointment
import ui.theme.colors
import ui.theme.fonts

/**
 * One card per appointment. "Complete" first hands the item to onItemClick, then asks for
 * confirmation through onReceivePipAction. The cards show no phone, so onCopyPhoneAction has no
 * control yet.
 */
@Composable
fun AppointmentsList(
    appointments: List<AppointmentState>,
    onItemClick: (AppointmentState) -> Unit,
    onCopyPhoneAction: (Appointment) -> Unit,
    onOpenCoordinatesAction: (Appointment) -> Unit,
    onCopyCoordinatesAction: (Appointment) -> Unit,
    onReceivePipAction: () -> Unit
) = LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    items(appointments) { item ->
        AppointmentItem(
            appointmentState = item,
            onCompleteClicked = { onItemClick(item); onReceivePipAction() },
            onCopyClicked = { onCopyCoordinatesAction(item.appointment) },
            onOpenNavigationClicked = { onOpenCoordinatesAction(item.appointment) }
        )
    }
}

/**
 * Shown when there are no appointments; a tap goes on to the repair requests.
 */
@Composable
fun NoDataTextPlaceholder(modifier: Modifier, onClick: () -> Unit) =
    Box(modifier = modifier.clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.title_no_requests_yet), style = fonts.body1.copy(color = colors.primary.gray64))
    }
