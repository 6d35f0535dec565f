/*
 * Draws the full-width transfer button for the fund transfer screen from one ScreenState snapshot.
 * Clicks go through TransferClickAction to the view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton

internal class FundTransferButton(
    private val state: ScreenState,
    private val viewModel: FundTransferScreenViewModel,
) {
    @Composable
    operator fun invoke() {
        // Кнопка перевода
        MonoButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(R.string.button_transfer),
            onClick = TransferClickAction(viewModel),
            enabled = state.transferSumError.isNullOrEmpty(),
            isLoading = state.isSending,
        )
    }
}
