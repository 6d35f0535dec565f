/*
 * Compose building blocks for a screen that lists appointments and lets the user report arriving
 * for service: a confirmation dialog, a card for one appointment, and a title-only top bar. The
 * three functions do not call each other; each only draws UI and hands every user action back
 * through its callbacks, so the caller owns all state. AppointmentItem reads the appointment and
 * the isSendingRequest flag from an AppointmentState. When a Submit tap should open ConfirmDialog,
 * and what happens after it is confirmed, is left to the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.ColoredSpan
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

/**
 * Tapping outside the dialog and pressing the cancel button both call onDismiss, and only the
 * submit button calls onConfirmed. The dialog never hides itself, so the caller must stop
 * composing it after either callback.
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirmed: () -> Unit
) = AlertDialog(
    onDismissRequest = onDismiss,
    buttons = {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.Top
        ) {
            MonoButton(
                text = stringResource(id = R.string.button_canceling),
                onClick = onDismiss,
                color = MonoButtonColor.Secondary
            )
            MonoButton(
                text = stringResource(id = R.string.button_submit),
                onClick = onConfirmed
            )
        }
    },
    title = {
        Text(
            text = stringResource(id = R.string.title_arrived_on_service),
            style = fonts.body1.copy(fontWeight = FontWeight.Bold)
        )
    },
    text = {
        Text(
            text = stringResource(id = R.string.message_arrived_on_service),
            style = fonts.body2
        )
    }
)

/**
 * Draws one appointment as a bordered card. Every optional field falls back to an empty string
 * rather than failing, so an appointment with missing data still renders. Each tap is forwarded
 * unchanged to its callback.
 */
@Composable
fun AppointmentItem(
    appointmentState: AppointmentState,
    onCompleteClicked: () -> Unit,
    onCopyClicked: () -> Unit,
    onOpenNavigationClicked: () -> Unit
) {
    val appointment = appointmentState.appointment

    Column(
        modifier = Modifier
            .border(
                1.dp,
                colors.primary.gray16,
                RoundedCornerShape(6.dp),
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight makes the title take whatever width is left, which keeps the
            // registration-number span pinned to the right end of the row.
            Text(
                text = appointment.title ?: "",
                modifier = Modifier.weight(1f),
                style = fonts.body1.copy(fontWeight = FontWeight.Bold)
            )
            // If additionalData or its registration number is null, the span is still drawn, just
            // with empty text.
            ColoredSpan(
                text = appointment.additionalData?.transportRegNumber.orEmpty(),
                color = colors.semantic.blue16,
                textColor = colors.primary.gray
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar_data),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.primary.gray64
            )
            // The date is formatted only when startDateAt is present; otherwise the line is left
            // blank next to the calendar icon.
            Text(
                text = appointment.startDateAt
                    ?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }
                    .orEmpty(),
                modifier = Modifier.weight(1f),
                style = fonts.body2
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_map_pin),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.primary.gray64
            )
            // Collects only the non-null parts of the location and joins them with the default ",
            // " separator. With name "A" and address "B" this shows "A, B"; with only a name it
            // shows "A"; with no location the text is empty.
            Text(
                text = buildList {
                    appointment.location?.name?.let { add(it) }
                    appointment.location?.address?.let { add(it) }
                }.joinToString(),
                modifier = Modifier
                    .padding(top = 2.dp)
                    .weight(1f),
                style = fonts.body2
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The copy-coordinates action appears only when both latitude and longitude are
            // non-null. Without it, the navigator row is the only weighted child and fills the
            // whole width.
            if (appointment.location?.latitude != null && appointment.location?.longitude != null) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = onCopyClicked),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_copy_clipboard),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.label_coordinates),
                        modifier = Modifier.weight(1f),
                        style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                    )
                }
            }
            // Unlike the copy action, the navigator action is shown even when the location has no
            // coordinates.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onOpenNavigationClicked),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_navigation),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = stringResource(id = R.string.label_navigator),
                    modifier = Modifier.weight(1f),
                    style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
        // The button's loading state follows the state's isSendingRequest flag, so a request that
        // is still being sent shows on this card.
        MonoButton(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.button_arrived_on_service),
            onClick = onCompleteClicked,
            isLoading = appointmentState.isSendingRequest
        )
    }
}

/**
 * Top bar of a bottom-navigation screen: the title only, with no back button.
 */
@Composable
fun NavigationIconToolbarWithTitle(@StringRes titleRes: Int) = TopAppBar(
    title = { Text(stringResource(titleRes), style = fonts.h6.copy(color = colors.base.white)) },
    backgroundColor = colors.base.darkBlue,
    contentColor = colors.base.white,
)
