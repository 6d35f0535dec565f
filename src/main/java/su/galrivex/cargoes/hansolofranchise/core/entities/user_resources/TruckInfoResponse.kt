/*
 * Holds a truck's id, details, security check result, documents and notifications as an
 * InfoResponse implementation.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

/**
 * If notifications are omitted they become an empty list, but omitted available operations and
 * global notifications stay null.
 */
data class TruckInfoResponse(
    override val id: String?,
    override val info: TruckInfo?,
    override val securityCheckResult: SecurityCheckResult?,
    override val documents: List<Document>?,
    override val notifications: List<Notification>? = emptyList(),
    override val availableOperations: AvailableOperations? = null,
    override val globalNotifications: List<Notification>? = null
) : InfoResponse
