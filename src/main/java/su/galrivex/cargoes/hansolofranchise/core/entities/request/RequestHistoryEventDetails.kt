/*
 * Bundles what one request history event can carry: request info, operations, resources, operation
 * changes, resource difference, payment terms and shipping document conditions, each null when
 * absent. It is a plain data class and is not Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import su.galrivex.cargoes.hansolofranchise.core.entities.Payment
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation

data class RequestHistoryEventDetails(
    val info: RequestInfo?,
    val operations: List<Operation>?,
    val resources: RequestResources?,
    val operationsChanges: OperationsChanges?,
    val resourcesDifference: RequestResources?,
    val paymentTerms: Payment?,
    val shippingDocumentConditions: List<CargoDocument>?
)
