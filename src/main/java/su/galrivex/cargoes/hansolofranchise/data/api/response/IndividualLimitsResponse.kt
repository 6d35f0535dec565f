/*
 * Wraps IndividualLimitResponse items and a totalCount, either possibly null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class IndividualLimitsResponse(
    val items: List<IndividualLimitResponse>?,
    val totalCount: Int?
)
