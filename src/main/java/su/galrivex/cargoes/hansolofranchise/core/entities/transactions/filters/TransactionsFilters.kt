/*
 * Carries the selected filter: a contract, an optional truck, chosen transaction types and a
 * Joda-Time period, made parcelable for Android bundles.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

@Parcelize
data class TransactionsFilters(
    val contractId: String,
    val truckId: String? = null,
    val transactionTypes: List<TransactionTypeForFilter>,
    val periodStart: DateTime,
    val periodEnd: DateTime
) : Parcelable
