/*
 * Carries a list of transactions plus a total count; either field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.single_account

import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Transaction

data class TransactionsResponse(val items: List<Transaction>?, val totalCount: Int?)
