/*
 * Report date range: chosen period, offered TimePeriod options and from/to bounds, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import org.joda.time.DateTime

data class ResponseDateRange(
    val timePeriod: String? = null,
    val availableTimePeriods: List<TimePeriod>? = listOf(),
    val from: DateTime? = null,
    val to: DateTime? = null
)
