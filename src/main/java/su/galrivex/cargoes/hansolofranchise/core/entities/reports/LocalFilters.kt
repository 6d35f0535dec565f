/*
 * Holds locally kept report filter choices, with a check for whether any was set.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import org.joda.time.DateTime

data class LocalFilters(
    val timePeriod: String? = null,
    val availableTimePeriods: List<TimePeriod>? = emptyList(),
    val from: DateTime? = null,
    val to: DateTime? = null,
    val transport: Transport? = null,
    val transportationType: TransportationType? = TransportationType.Truck,
    val availableTransports: List<Transportation>? = emptyList()
){
    /**
     * True when all fields except transportationType are null or empty, so a default instance,
     * whose type is Truck, still counts as unset.
     */
    fun isNull() = timePeriod.isNullOrEmpty() &&
            availableTimePeriods.isNullOrEmpty() &&
            from == null &&
            to == null &&
            transport == null &&
            availableTransports.isNullOrEmpty()
}
