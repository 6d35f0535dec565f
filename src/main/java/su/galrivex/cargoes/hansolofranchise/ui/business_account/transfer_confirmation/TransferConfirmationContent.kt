/*
 * Builds the confirm transfer screen: list rows from ScreenState data and a card with the submit
 * button. Without data, listContent adds no items at all.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.transfer_confirmation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.ui.business_account.TitledTextItem

/** Recipient, its account details, sum and commission of the transfer to confirm. */
internal fun LazyListScope.listContent(state: ScreenState) = state.data?.let { data ->
    item { TitledTextItem(stringResource(R.string.title_where_to), data.selectedRecepient?.displayTexts?.title.orEmpty()) }
    // Each account detail is its own item between the recipient and the sum. There are none when
    // the recipient or its details are missing.
    data.selectedRecepient?.accountDetails.orEmpty().forEach { item { TitledTextItem(it.displayName.orEmpty(), it.value.orEmpty()) } }
    // formatPrice may return null, which shows as an empty value; the same holds for the
    // commission below.
    item { TitledTextItem(stringResource(R.string.title_transaction_sum), FormatUtils.formatPrice(data.amount).orEmpty()) }
    item { TitledTextItem(stringResource(R.string.label_commission), FormatUtils.formatPrice(data.commission).orEmpty()) }
}

/**
 * SubmitButtonContent is built from the view model and state, then invoked at once.
 */
@Composable
internal fun cardContent(model: TransferConfirmationScreenViewModel, state: ScreenState) = SubmitButtonContent(model, state)()
