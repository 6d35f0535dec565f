/*
 * Bundles a list of per-field form errors with a shared code, type, title and detail, each of
 * which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

data class InvalidFormDataErrors(
    val errors: List<InvalidFormDataError>?,
    val code: String?,
    val type: String?,
    val title: String?,
    val detail: String?
)
