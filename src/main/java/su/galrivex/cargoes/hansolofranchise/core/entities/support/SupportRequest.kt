/*
 * Holds one support request whose fields may all be null, and derives a display string from its
 * creation time.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.support

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

data class SupportRequest(
    val id: String?,
    val createdAt: DateTime?,
    val type: SupportRequestType?,
    val status: SupportRequestStatus?,
    val description: String?
) {

    private val createdDate
        get() = createdAt?.withZone(DateTimeZone.getDefault())

    /**
     * Converts createdAt to the device's default time zone, then formats it with
     * JodaFormatPatterns; gives an empty string when createdAt is null.
     */
    val date: String
        get() = createdDate?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) } ?: ""
}
