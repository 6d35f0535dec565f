/*
 * Request payload holding only a contract identifier, as a string.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

data class CheckRequestBody(
    val contractId: String
)
