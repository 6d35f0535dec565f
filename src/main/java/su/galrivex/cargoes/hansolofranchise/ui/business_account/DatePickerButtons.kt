/*
 * Renders the apply/reset row of a date-period filter as a composable function object, reading and
 * writing two MutableState holders for the period bounds that the caller owns. Reset logs an
 * analytics event and clears both holders in place. Clearing them recomposes the row and hides the
 * reset button. Apply only hands the current bounds, either of which may be null, to the supplied
 * callback and leaves the state unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.MonoButton
import ui.MonoButtonColor

internal class DatePickerButtons(
    val start: MutableState<DateTime?>,
    val end: MutableState<DateTime?>,
    val onDatePeriodConfirmed: (start: DateTime?, end: DateTime?) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The reset button is shown only while a period bound is selected
            if (start.value != null || end.value != null) {
                // Each button has weight 1f, so the two split the row evenly when both are shown,
                // and Apply alone fills the full width.
                MonoButton(
                    modifier = Modifier.weight(1f),
                    text = ResourcesUtils.getString(R.string.button_reset),
                    color = MonoButtonColor.Secondary,
                    onClick = {
                        BusinessAccountAnalytics.sendTransactionsFilterSettingsResetClickEvent()
                        start.value = null
                        end.value = null
                    },
                )
            }
            // The callback gets whatever the holders hold at click time, so Apply right after
            // Reset passes (null, null).
            MonoButton(
                modifier = Modifier.weight(1f),
                text = ResourcesUtils.getString(R.string.button_apply),
                onClick = { onDatePeriodConfirmed(start.value, end.value) },
            )
        }
    }
}
