/*
 * An appointment's title, start time as a Joda DateTime, place and extra data, with every field
 * nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.appointments

import org.joda.time.DateTime

data class Appointment(
    val id: String?,
    val title: String?,
    val startDateAt: DateTime?,
    val location: AppointmentLocation?,
    val additionalData: AdditionalData?
)
