/*
 * Content of the screen shown after a transfer succeeds, all drawn from one TransactionResult: a
 * check mark, a header with amount and name, and a card of details. Every text is read through
 * completedTransaction, and a null result or field becomes an empty string. successTransferItems
 * is the list entry point, and TransferItemsContent places the other pieces.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionResult
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TitledTextItem
import ui.theme.fonts

/**
 * The result is a lambda for lazy list content. TransferItemsContent runs with the list scope as
 * receiver only when the lambda is invoked.
 */
internal fun successTransferItems(transactionResult: TransactionResult): LazyListScope.() -> Unit =
    { TransferItemsContent(transactionResult) }

/** The success check mark. */
@Composable
internal fun LazyItemScope.SuccessCheckItem() = ComposableSingletons.successCheckMark(this)

/** Amount and name of the completed transfer. */
@Composable
internal fun TransferHeaderItem(transactionResult: TransactionResult) =
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The amount uses h6 and the name body2, so the sum stands out above the name.
        Text(transactionResult.completedTransaction?.amount?.displayName.orEmpty(), style = fonts.h6)
        Text(transactionResult.completedTransaction?.displayName.orEmpty(), style = fonts.body2)
    }

/** Details of the completed transfer. */
@Composable
internal fun TransferCardContent(transactionResult: TransactionResult) =
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // There is one titled row per detail. With no completed transaction or no details, the
        // card keeps its 16dp padding but has no rows.
        transactionResult.completedTransaction?.transactionDetails.orEmpty().forEach {
            TitledTextItem(it.displayName.orEmpty(), it.value.orEmpty())
        }
    }
