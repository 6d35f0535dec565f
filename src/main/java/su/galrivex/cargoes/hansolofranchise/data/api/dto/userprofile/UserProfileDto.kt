/*
 * Same name, contact and contractor fields as UserProfile, without the settings map.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile

data class UserProfileDto(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val middleName: String,
    val contractorNames: List<String>
)
