/*
 * Apply handler for the date picker: it logs the apply click, passes the chosen start and end
 * dates to the view model, then closes the sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics

internal class DatePeriodFilterConfirmed(
    private val viewModel: BusinessAccountViewModel,
    private val hideBottomSheet: () -> Unit
) : (DateTime, DateTime) -> Unit {

    override fun invoke(startPeriod: DateTime, endPeriod: DateTime) {
        BusinessAccountAnalytics.sendTransactionsFilterSettingsApplyClickEvent()
        viewModel.onDatePeriodConfirmed(
            startPeriod, endPeriod
        )
        // Runs last, after the period has been handed to the view model.
        hideBottomSheet.invoke()
    }

}
