/*
 * Holds a contract's id and number, either of which may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class ContractResponse(
    val id: String?,
    val number: String?,
)
