/*
 * Holds an optional mode and temperature range; every field may be null.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

data class TransportationOperationTemperatureControlByDocumentRequestDto(
    val mode:String?,
    val temperatureFrom:Double?,
    val temperatureTo:Double?
)
