/*
 * Carries an error response's message, code and type, each nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

data class ErrorResponseBody(
    val message: String?,
    val code: String?,
    val type: String?
)
