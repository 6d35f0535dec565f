/*
 * Holds a list of appointments and an integer total count, both declared non-nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.appointments

import su.galrivex.cargoes.hansolofranchise.core.entities.appointments.Appointment

data class AppointmentsResponse(
    val items: List<Appointment>,
    val totalCount: Int
)
