/*
 * Carries a stake value, placement and contract ids and a version stamp; withoutVat defaults to
 * false.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.auctions

import org.joda.time.DateTime

data class MakeStakeRequestBody(
    val stakeValue: Double,
    val orderPlacementId: String,
    val contractId: String,
    val versionStamp: DateTime,
    val withoutVat: Boolean = false
)
