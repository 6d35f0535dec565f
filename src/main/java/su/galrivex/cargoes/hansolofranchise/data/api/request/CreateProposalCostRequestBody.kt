/*
 * Request body for a cost with a VAT flag and a Joda DateTime versionStamp.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import org.joda.time.DateTime

data class CreateProposalCostRequestBody(
    val cost: Double,
    val withVat: Boolean,
    val versionStamp: DateTime,
)
