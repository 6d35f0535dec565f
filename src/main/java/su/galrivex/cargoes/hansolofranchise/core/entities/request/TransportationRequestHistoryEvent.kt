/*
 * Holds one entry of a request's history (author, Joda DateTime, details, transportation status
 * and description), with every field nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus

data class TransportationRequestHistoryEvent(
        val author: String?,
        val date: DateTime?,
        val details: RequestHistoryEventDetails?,
        val status: TransportationStatus?,
        val description: String?
)
