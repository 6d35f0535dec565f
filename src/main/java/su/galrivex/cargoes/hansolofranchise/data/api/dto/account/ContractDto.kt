/*
 * Same five string fields as Contract, but not Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

data class ContractDto(
    val id: String,
    val number: String,
    val name: String,
    val startDate: String,
    val factEndDate: String,
)
