/*
 * Maps a contract payload whose string fields may be null to a Contract, turning each null field
 * into an empty string.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.account

import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.Contract

data class ContractInfoResponse(
    val id: String?,
    val number: String?,
    val name: String?,
    val startDate: String?,
    val factEndDate: String?,
) {

    /**
     * AccountBalanceResponse calls this through a safe call, so there it runs only when contract
     * info is present. Dates are passed on as raw strings and are not parsed.
     */
    fun mapToContract(): Contract {
        return Contract(
            id = id.orEmpty(),
            number = number.orEmpty(),
            name = name.orEmpty(),
            startDate = startDate.orEmpty(),
            factEndDate = factEndDate.orEmpty(),
        )
    }
}
