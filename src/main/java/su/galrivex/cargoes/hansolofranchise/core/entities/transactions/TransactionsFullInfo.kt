/*
 * Groups a transactions summary, a page of transactions and the total transaction count, all
 * nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

data class TransactionsFullInfo(
    val transactionsSummary: TransactionsSummary?,
    val transactions: List<Transaction>?,
    val transactionsTotalCount: Int?
)
