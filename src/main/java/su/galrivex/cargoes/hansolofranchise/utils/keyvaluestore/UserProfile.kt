/*
 * Holds a user's contact details and builds a display name from them.
 */
package su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore

data class UserProfile(
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val phoneNumber: String,
    val email: String,
) {
    /**
     * Gives "first middle last" or, for a null middle name, "first last".
     */
    val nameString: String
        get() = if (middleName == null)
            "$firstName $lastName"
        else
            "$firstName $middleName $lastName"
}
