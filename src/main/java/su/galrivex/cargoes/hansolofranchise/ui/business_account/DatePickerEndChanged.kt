/*
 * Handles a picked end date by logging an analytics event and storing the date in the shared end
 * holder.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.compose.runtime.MutableState
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics

internal class DatePickerEndChanged(
    private val end: MutableState<DateTime?>
) : (DateTime?) -> Unit {
    override fun invoke(date: DateTime?) {
        BusinessAccountAnalytics.sendTransactionsFilterSettingsEndDateClickEvent()
        // A null date leaves the previous end bound unchanged, though the event is still sent.
        if (date != null) end.value = date
    }
}
