/*
 * Body of the dialog that confirms rejecting changed cargo terms: a title, two texts and two
 * full-width buttons. Only isSendingRequest is read from the view model's state flow. Both taps go
 * to the caller's callbacks, so the caller starts the rejection and closes the dialog. While a
 * request runs, the reject button shows loading and the cancel button is disabled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

/**
 * Asks to confirm the rejection of the changed cargo terms; the reject button shows progress while
 * the request runs.
 */
@Composable
fun CargoChangesRejectDialogContent(
    args: CargoChangesRejectDialogArgs,
    viewModel: CargoChangesRejectDialogViewModel,
    onDismissClicked: () -> Unit,
    onSubmitClicked: () -> Unit,
) {
    // collectAsState recomposes the dialog each time the state flow emits. Only the current value
    // is used.
    val state = viewModel.stateFlow.collectAsState().value
    Column(
        modifier = Modifier.background(colors.base.white).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = stringResource(R.string.label_conditions_changed), style = fonts.h6)
        Text(text = stringResource(R.string.description_request_change_after_won_auction), style = fonts.body2)
        Text(text = stringResource(R.string.label_rejection_reason_may_result_in_penalties), style = fonts.caption)
        // The reject button has no enabled flag here. While sending, it relies on MonoButton's
        // isLoading handling.
        MonoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_reject),
            onClick = onSubmitClicked,
            isLoading = state.isSendingRequest,
            color = MonoButtonColor.Red
        )
        // Cancel is disabled while the request is in flight, so this button cannot dismiss the
        // dialog mid-request.
        MonoButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.label_cancel),
            onClick = onDismissClicked,
            enabled = !state.isSendingRequest,
            color = MonoButtonColor.Ghost
        )
    }
}
