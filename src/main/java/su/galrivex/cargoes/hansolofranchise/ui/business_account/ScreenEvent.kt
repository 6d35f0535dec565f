/*
 * A closed set of events, each naming something to open; the date range event carries nullable
 * start and end times, and the details event carries both a transaction id and its wallet id.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import org.joda.time.DateTime

sealed class ScreenEvent {
    data class OpenDateRangeFilter(
        val startPeriod: DateTime?,
        val endPeriod: DateTime?
    ) : ScreenEvent()

    object OpenTransferScreen : ScreenEvent()

    object OpenPaymentSchedule : ScreenEvent()

    data class OpenTransactionDetailsScreen(
        val id: String,
        val walletId: String
    ) : ScreenEvent()
}
