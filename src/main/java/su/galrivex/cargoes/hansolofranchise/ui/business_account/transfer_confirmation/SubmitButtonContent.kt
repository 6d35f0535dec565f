/*
 * Draws a full-width submit button that forwards clicks to the view model's confirm handler and
 * shows loading while the captured screen state reports sending.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton

/**
 * Implementing the composable function type lets an instance fill any composable lambda slot;
 * since state is a fixed val, showing updated sending status requires a new instance.
 */
class SubmitButtonContent(val viewModel: TransferConfirmationScreenViewModel, val state: ScreenState) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        MonoButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = stringResource(R.string.button_submit),
            onClick = viewModel::onConfirmButtonClicked,
            isLoading = state.isSending
        )
    }
}
