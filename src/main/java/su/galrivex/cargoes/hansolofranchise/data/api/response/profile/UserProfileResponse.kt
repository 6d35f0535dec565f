/*
 * Carries a user profile payload in which every field, the contractor names and the settings map
 * included, may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.profile

data class UserProfileResponse(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val middleName: String?,
    val contractorNames: List<String>?,
    val settings: Map<String, Any>?
)
