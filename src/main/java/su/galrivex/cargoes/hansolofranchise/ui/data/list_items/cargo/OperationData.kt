/*
 * Wraps an Operation with an optional RoutePoint and a flag saying whether it is the last
 * operation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.OperationListItemType

/**
 * Only the first three fields are required, so a call with three arguments gets
 * OperationListItemType.NoDifference with plannedArrivalTimeVisible and canChangeDateTime both
 * false.
 */
data class OperationData(
    val operation: Operation,
    val routePoint: RoutePoint?,
    val isLastOperation: Boolean,
    val operationListItemType: OperationListItemType = OperationListItemType.NoDifference,
    val plannedArrivalTimeVisible: Boolean = false,
    val canChangeDateTime: Boolean = false,
)
