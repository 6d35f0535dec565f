package su.galrivex.cargoes.hansolofranchise.core.entities.support

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

/**
 * A request without operations allows none.
 */
data class SupportRequestDetails(val availableOperations: AvailableOperations = AvailableOperations())
