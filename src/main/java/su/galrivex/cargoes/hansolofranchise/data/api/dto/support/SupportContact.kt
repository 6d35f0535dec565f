/*
 * Holds one support contact's name, city, email, phone number and office address, all as non-null
 * strings.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.support

data class SupportContact(
    val fullName: String,
    val city: String,
    val email: String,
    val phoneNumber: String,
    val officeAddress: String,
)
