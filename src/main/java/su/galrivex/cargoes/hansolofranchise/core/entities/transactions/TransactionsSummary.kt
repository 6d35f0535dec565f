/*
 * Holds nullable float totals for income, expense and refuel volume.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

data class TransactionsSummary(
    val income: Float?,
    val expense: Float?,
    val refuelVolume: Float?
)
