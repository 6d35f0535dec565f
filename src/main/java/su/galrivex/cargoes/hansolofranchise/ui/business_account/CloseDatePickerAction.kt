/*
 * Dismiss handler for the date picker sheet: it logs the filter-settings close event to analytics,
 * then hides the bottom sheet.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import su.galrivex.cargoes.hansolofranchise.analytics.screens.business_account.BusinessAccountAnalytics

internal class CloseDatePickerAction(
    private val hideBottomSheet: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        BusinessAccountAnalytics.sendTransactionsFilterSettingsCloseEvent()
        hideBottomSheet.invoke()
    }

}
