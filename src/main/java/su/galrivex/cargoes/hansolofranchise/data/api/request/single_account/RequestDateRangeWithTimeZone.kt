/*
 * Optional string bounds of a date range; either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.single_account

data class RequestDateRangeWithTimeZone(
    val from: String? = null,
    val to: String? = null,
)
