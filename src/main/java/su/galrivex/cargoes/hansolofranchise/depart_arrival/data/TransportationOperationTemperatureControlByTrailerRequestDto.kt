/*
 * Holds an optional mode and a single temperature, both nullable.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

data class TransportationOperationTemperatureControlByTrailerRequestDto(
    val mode:String?,
    val temperature:Double?
)
