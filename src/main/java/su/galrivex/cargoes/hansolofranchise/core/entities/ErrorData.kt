/*
 * Carries an error's message and code, with type and title defaulting to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

class ErrorData(
    val message: String?,
    val code: String?,
    val type: String? = null,
    val title: String? = null
)
