package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

/**
 * Интерфейс для различных info response с разными info
 * */
interface InfoResponse {
    /**
     * Implementations may leave any property absent.
     */
    val id: String?
    val info: Info?
    val securityCheckResult: SecurityCheckResult?
    val documents: List<Document>?
    val notifications: List<Notification>?
    val availableOperations: AvailableOperations?
    val globalNotifications: List<Notification>?
}
