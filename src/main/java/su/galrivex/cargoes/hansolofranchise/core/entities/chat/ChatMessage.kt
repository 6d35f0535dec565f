/*
 * Models one chat message with its send state and author. It derives display date and time strings
 * from the creation instant, shown in the device's default time zone.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.chat

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonthYear
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

data class ChatMessage(
    val isPending: Boolean = false,
    val isFailed: Boolean = false,
    val message: String,
    val author: String,
    val createdAt: DateTime?,
    val incoming: Boolean
) {

    private val createdDate: DateTime?
        get() = createdAt?.withZone(DateTimeZone.getDefault())

    /**
     * Gives an empty string when createdAt is null, so the UI never gets null text; time behaves
     * the same.
     */
    val date: String
        get() = createdDate?.let { JodaFormatPatterns.dayLongMonthYear(it) }.orEmpty()

    val time: String
        get() = createdDate?.let { JodaFormatPatterns.hoursMinutes(it) }.orEmpty()
}
