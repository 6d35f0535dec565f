/*
 * Implements InfoResponse for a driver, narrowing info to DriverInfo and making
 * availableOperations non-null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

/**
 * Only notifications has a default, an empty list; every other argument must be passed explicitly.
 */
data class DriverInfoResponse(

    override val id: String?,

    override val info: DriverInfo?,

    override val securityCheckResult: SecurityCheckResult?,

    override val documents: List<Document>?,

    override val notifications: List<Notification>? = emptyList(),

    override val availableOperations: AvailableOperations,

    override val globalNotifications: List<Notification>?
) : InfoResponse
