/*
 * Groups the operations added, deleted and changed; any of the three lists may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation

data class OperationsChanges (
    val operationsAdded: List<Operation>?,
    val operationsDeleted: List<Operation>?,
    val operationsChanged: List<Operation>?
)
