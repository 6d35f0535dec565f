/*
 * Holds one security check's type, header, notifications and per-resource results, each of them
 * nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class SecurityCheckResult(
    val type: String?,
    val header: ResourceHeader?,
    val notifications: List<Notification>?,
    val results: List<ResourceCheckResult>?,
)
