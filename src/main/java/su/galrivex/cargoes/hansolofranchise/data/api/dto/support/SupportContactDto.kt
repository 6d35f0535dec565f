/*
 * Carries the same five non-null string fields as SupportContact, in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.support

data class SupportContactDto(
    val fullName: String,
    val city: String,
    val email: String,
    val phoneNumber: String,
    val officeAddress: String,
)
