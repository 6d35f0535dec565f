/*
 * Pairs an appointment with a flag, false by default, for a pending request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import su.galrivex.cargoes.hansolofranchise.core.entities.appointments.Appointment

data class AppointmentState(
    val appointment: Appointment,
    val isSendingRequest: Boolean = false
)
