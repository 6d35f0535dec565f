/*
 * Request body that holds one message string, which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class SupportMessageRequestBody(
    val message: String?
)
