/*
 * Compose pieces that show one transaction and the wallet lists used to pick a sender or
 * recipient. Each transaction section reads its own nullable fields from the same Transaction and
 * turns missing text into empty strings, so absent data shows as blank rather than failing. The
 * expandable section keeps no state of its own. The caller holds isExpanded, gets the flipped
 * value through onExtraInfoToggled and passes it back in. Both wallet list extensions add one row
 * per element and make the row equal to the chosen wallet not clickable. LoadingItem is a centred
 * spinner row for lists.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import ui.ProgressBar
import ui.theme.fonts

/**
 * Status, sum and name are stacked 8dp apart. The sum text stays null when the transaction has no
 * amount and goes to ColoredTransactionSum as it is.
 */
@Composable
fun transactionMainInfo(transaction: Transaction) =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ColoredTransactionStatus(transaction.status)
        // The status, not the amount, is what ColoredTransactionSum gets as its type, so both
        // lines above and here follow the same status value.
        ColoredTransactionSum(type = transaction.status, text = transaction.amount?.displayName)
        Text(transaction.displayName.orEmpty(), style = fonts.body1)
    }

/**
 * Only the date with time is shown here, under the date title.
 */
@Composable
fun transactionSecondaryInfo(transaction: Transaction) =
    TitledTextItem(stringResource(R.string.title_date), transaction.dateWithTime)

/** Summary rows of the transaction, the total last and in bold. */
@Composable
fun transactionExtraInfo(transaction: Transaction) =
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The block is read once so the item rows and the total come from the same summary.
        val block = transaction.summaryBlock
        // A null block or null item list draws no rows. Every item uses normal weight.
        block?.items.orEmpty().forEach { SummaryRow(it.displayName, it.value, FontWeight.Normal) }
        // The bold total appears only when a summary exists. A block with items but no summary has
        // no bold line.
        block?.summary?.let { SummaryRow(it.displayName, it.value, FontWeight.Bold) }
    }

/**
 * The name takes all free width with weight(1f), which pushes the value to the right edge. A null
 * name or value shows as empty.
 */
@Composable
private fun SummaryRow(name: String?, value: String?, weight: FontWeight) = Row(Modifier.fillMaxWidth()) {
    Text(name.orEmpty(), Modifier.weight(1f), style = fonts.body2.copy(fontWeight = weight))
    Text(value.orEmpty(), style = fonts.body2.copy(fontWeight = weight))
}

/** Transaction details under a header that folds and unfolds them. */
@Composable
fun transactionExpandableInfo(transaction: Transaction, isExpanded: Boolean, onExtraInfoToggled: (Boolean) -> Unit) =
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The whole header row is the tap target. It only reports the negated current value, so
        // nothing changes on screen until the caller stores it and recomposes with the new
        // isExpanded.
        Row(Modifier.fillMaxWidth().clickable { onExtraInfoToggled(!isExpanded) }, verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.title_information), Modifier.weight(1f), style = fonts.subtitle1)
            // The chevron is turned 180 degrees while expanded and has no content description.
            Icon(painterResource(R.drawable.ic_chevron_down), null, Modifier.rotate(if (isExpanded) 180f else 0f))
        }
        // Details are composed only while expanded. A null detail list draws nothing under the
        // header.
        if (isExpanded) transaction.transactionDetails.orEmpty().forEach {
            TitledTextItem(it.displayName.orEmpty(), it.value.orEmpty())
        }
    }

/** The chosen wallet is shown without a chevron, as there is nothing to change to. */
fun LazyListScope.senderWalletList(elements: List<Wallet>, wallet: Wallet?, onSelected: (Wallet) -> Unit) =
    items(elements) {
        // A row is clickable unless it equals the chosen wallet under !=, that is equals. With
        // wallet null, every row is clickable.
        WalletWithBalanceItem(
            title = it.account?.displayName.orEmpty(),
            balance = it.balance?.current?.displayName.orEmpty(),
            isClickable = it != wallet,
            onClicked = { onSelected(it) },
        )
    }

/**
 * The recipient rows follow the same rule, with isClickable passed as the second positional
 * argument.
 */
fun LazyListScope.recipientWalletList(elements: List<RecipientWallet>, wallet: RecipientWallet?, onSelected: (RecipientWallet) -> Unit) =
    items(elements) { SelectRecipientWalletItem(it, it != wallet) { onSelected(it) } }

/**
 * The spinner has a 24dp radius and is centred in a full-width box with 16dp padding.
 */
@Composable
internal fun LoadingItem() = Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
    ProgressBar(radius = 24.dp)
}
