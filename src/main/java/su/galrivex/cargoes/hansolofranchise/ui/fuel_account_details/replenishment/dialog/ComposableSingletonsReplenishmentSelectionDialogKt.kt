/*
 * Supplies a shared composable lambda for a lazy list item that shows the empty payment methods
 * hint as centered body text. The text fills the width with 16 dp horizontal and 24 dp vertical
 * padding, and callers place it as an item inside a lazy list scope.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.Modifiers
import ui.theme.fonts

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsReplenishmentSelectionDialogKt {
    // Placeholder item shown when no payment methods are available
    internal val emptyPaymentMethodsItem: @Composable (LazyItemScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.hint_empty_payment_methods),
            modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp, vertical = 24.dp),
            style = fonts.body1,
            textAlign = TextAlign.Center,
        )
    }
}
