/*
 * A date range whose from and to bounds are both optional.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import org.joda.time.DateTime

data class RequestDateRange(
    val from: DateTime? = null,
    val to: DateTime? = null
)
