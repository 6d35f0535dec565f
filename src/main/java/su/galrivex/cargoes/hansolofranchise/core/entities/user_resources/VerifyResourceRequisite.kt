/*
 * Result of checking a resource requisite, with a nullable validity flag and error text.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class VerifyResourceRequisite(
    val isValid: Boolean?,
    val error: String?
)
