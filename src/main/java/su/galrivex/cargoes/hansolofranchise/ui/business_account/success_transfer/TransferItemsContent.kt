package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.compose.foundation.lazy.LazyListScope
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult

/**
 * Items render in call order: comment, header, card, then the optional attention card. Moving a
 * call moves its item on screen.
 */
internal fun LazyListScope.TransferItemsContent(transactionResult: TransactionResult) {
    item { SuccessCheckItem() }
    item { TransferHeaderItem(transactionResult) }
    item { TransferCardItem(transactionResult) }
    // The attention card is only shown when the result carries extra info
    transactionResult.additionalInfoText?.let { additionalInfoText ->
        item { TransferInfoItem(additionalInfoText) }
    }
}
