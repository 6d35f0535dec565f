/*
 * Holds a contractor's id and full name, either of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class ContractorResponse(
    val id: String?,
    val fullName: String?,
)
