/*
 * Wraps a nullable list of user roles.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user

data class UserRoles(
    val roles: List<UserRole>?
)
