/*
 * Wraps the operations available for a repair request; the value may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.repair_request

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations

data class RepairRequestDetails(
    val availableOperations: AvailableOperations?
)
