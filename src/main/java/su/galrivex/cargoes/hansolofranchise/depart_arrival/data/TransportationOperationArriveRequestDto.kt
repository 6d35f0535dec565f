/*
 * Request body for the arrive PUT, carrying the arrival time as a Joda DateTime.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

import org.joda.time.DateTime

data class TransportationOperationArriveRequestDto(
    val arrivalDate: DateTime
)
