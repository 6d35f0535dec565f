/*
 * Shows a TransactionResult in a flat outlined Card with rounded corners; TransferCardContent
 * draws the card's body.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import ui.theme.colors

@Composable
internal fun TransferCardItem(transactionResult: TransactionResult) {
    // With zero elevation there is no shadow, so only the 1dp gray16 border and 8dp corners mark
    // the card's edges.
    Card(
        elevation = 0.dp,
        border = BorderStroke(1.dp, colors.primary.gray16),
        shape = RoundedCornerShape(8.dp),
        content = { TransferCardContent(transactionResult) }
    )
}
