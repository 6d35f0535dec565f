/*
 * Optional date range and transaction string list, both defaulting to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.single_account

data class TransactionsFilters(
    val dateRange: RequestDateRangeWithTimeZone? = null,
    val transactions:  List<String>? = null,
)
