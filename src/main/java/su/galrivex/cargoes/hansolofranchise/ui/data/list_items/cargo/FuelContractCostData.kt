/*
 * Holds four nullable values, so any of them may be absent and callers must check each one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo

data class FuelContractCostData(
    val cost: Int?,
    val caption: String?,
    val costMaxLength: Int?,
    val error: String?,
)
