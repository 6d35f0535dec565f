/*
 * Wraps one trailer's TrailerInfo together with its id, security check result, documents and
 * notifications to meet the InfoResponse contract.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

/**
 * Only the last three properties have defaults: notifications default to an empty list, while
 * availableOperations and globalNotifications default to null.
 */
data class TrailerInfoResponse(
    override val id: String?,
    override val info: TrailerInfo?,
    override val securityCheckResult: SecurityCheckResult?,
    override val documents: List<Document>?,
    override val notifications: List<Notification>? = emptyList(),
    override val availableOperations: AvailableOperations? = null,
    override val globalNotifications: List<Notification>? = null
): InfoResponse
