/*
 * Holds a user's name, contact details, contractor names and a free-form settings map keyed by
 * string.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile

data class UserProfile(
    val firstName: String,
    val lastName: String,
    val email: String,
    val phoneNumber: String,
    val middleName: String,
    val contractorNames: List<String>,
    val settings: Map<String, Any>,
)
