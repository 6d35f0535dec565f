/*
 * Says where an appointment takes place, by address, name and optional coordinates.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.appointments

data class AppointmentLocation(
    val address: String?,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?
)
