/*
 * Builds transaction filters: a default set for a contract covering the current month up to today,
 * and a copy of existing filters with the type list chosen for a request.
 */
package su.galrivex.cargoes.hansolofranchise.model.transactions.logic

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils

object TransactionsFiltersCreationUtils {

    fun createDefaultTransactionsFilters(contractId: String): TransactionsFilters =
        TransactionsFilters(
            contractId = contractId,
            transactionTypes = emptyList(),
            periodStart = createDefaultPeriodStartDate(),
            periodEnd = createDefaultPeriodEndDate(),
        )

    fun createFiltersWithUpdatedTransactionTypes(
        transactionTypes: List<TransactionTypeForFilter>,
        filters: TransactionsFilters
    ): TransactionsFilters =
        filters.copy(transactionTypes = getUpdatedTransactionTypeListForRequests(transactionTypes, filters))

    private fun getUpdatedTransactionTypeListForRequests(
        transactionTypes: List<TransactionTypeForFilter>,
        filters: TransactionsFilters
    ): List<TransactionTypeForFilter> {
        val transactionTypesFromFilters = filters.transactionTypes
        // The types already in the filters are kept only when some are chosen and they do not
        // cover every given type; otherwise the given list is sent. For example, filters [A] with
        // given [A, B] keep [A], filters [A, B] with given [A] yield [A], and empty filters yield
        // the given list.
        return if (transactionTypesFromFilters.isNotEmpty() &&
            transactionTypesFromFilters.containsAll(transactionTypes).not()
        ) {
            transactionTypesFromFilters
        } else {
            transactionTypes
        }
    }

    private fun createDefaultPeriodStartDate(): DateTime =
        with (DateTime.now()) {
            // The period starts on the first day of the current month, with the time reset by
            // DateUtils; the !! throws if DateUtils returns null.
            DateUtils.resetDatesTimezoneHoursMinutesSecondsMillis(withDayOfMonth(1))!!
        }

    private fun createDefaultPeriodEndDate(): DateTime = DateUtils.changeTimeToEndOfDayUTC(DateTime.now())!!

}
