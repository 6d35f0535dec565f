/*
 * Holds a user's contact, name and role data as nullable fields; @Parcelize generates the
 * Parcelable code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val phoneNumber: String?,
    val roles: List<UserRole>?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val email: String?
) : Parcelable
