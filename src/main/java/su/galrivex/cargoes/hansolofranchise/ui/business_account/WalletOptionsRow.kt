/*
 * Lays out one option item per wallet option in the screen state, and all items share the
 * refresh-loading flag and the payment schedule action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.core.enums.WalletOptionType
import su.galrivex.cargoes.hansolofranchise.ui.views.business_account.OptionsItemView

internal class WalletOptionsRow(
    private val state: ScreenState,
    private val navController: NavController,
) {

    @Composable
    fun RowScope.Content() {
        // Each item has weight(1f), so the items split the row evenly; for example, three options
        // take a third each. Null values and names show as empty text. Only CommissionSchedule
        // items are enabled, even though every item carries the same click action.
        state.walletOptions.forEach { options ->
            OptionsItemView(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = 16.dp),
                value = options.value.orEmpty(),
                description = options.displayName.orEmpty(),
                isLoading = state.isRefreshing,
                isEnabled = options.type == WalletOptionType.CommissionSchedule,
                onClick = PaymentScheduleAction(navController),
            )
        }
    }

}
