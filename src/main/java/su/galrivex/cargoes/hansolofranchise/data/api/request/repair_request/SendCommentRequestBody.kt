/*
 * Wraps a single comment string which, unlike the cancellation reason, cannot be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.repair_request

data class SendCommentRequestBody(
    val comment: String,
)
