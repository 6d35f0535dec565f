/*
 * Holds a single cancellation reason, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request

data class CancellationReasonRequestBody(
    val cancellationReason: String?,
)
