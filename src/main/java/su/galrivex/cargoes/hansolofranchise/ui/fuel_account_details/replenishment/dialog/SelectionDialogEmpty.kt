package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The list item shown when no payment method is available.
 */
@Composable
internal fun LazyItemScope.SelectionDialogEmpty() {
    ComposableSingletonsReplenishmentSelectionDialogKt.emptyPaymentMethodsItem(this)
}
