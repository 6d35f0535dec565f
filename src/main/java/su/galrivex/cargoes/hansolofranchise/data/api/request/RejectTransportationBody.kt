/*
 * Request body with an ID and a comment that may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class RejectTransportationBody(
    val id: String,
    val comment: String?
)
