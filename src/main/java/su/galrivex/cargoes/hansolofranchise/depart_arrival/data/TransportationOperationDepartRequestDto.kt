/*
 * Groups a departure time with three optional nested request parts for a depart request.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

import org.joda.time.DateTime

/**
 * Only departureDate is required; each nested part may be null.
 */
data class TransportationOperationDepartRequestDto(
    val departureDate:DateTime,
    val temperatureControlByTrailer:TransportationOperationTemperatureControlByTrailerRequestDto?,
    val temperatureControlByDocument:TransportationOperationTemperatureControlByDocumentRequestDto?,
    val additionalEquipment:TransportationAdditionalEquipmentRequestDto?
)
