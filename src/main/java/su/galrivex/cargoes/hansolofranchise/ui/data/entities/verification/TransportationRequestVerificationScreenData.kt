/*
 * Groups a request id, its verification, operations body and status name for a verification
 * screen; isEditing defaults to false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification

data class TransportationRequestVerificationScreenData(
    val requestId: String,
    val requestVerification: RequestVerification,
    val operationsRequestBody: OperationsRequest,
    val transportationStatusName: String,
    val isEditing: Boolean = false
)
