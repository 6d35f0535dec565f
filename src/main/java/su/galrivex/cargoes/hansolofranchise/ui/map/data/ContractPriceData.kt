package su.galrivex.cargoes.hansolofranchise.ui.map.data

/**
 * One row of the contract prices list. Columns: 1 = price by Stella, 2 = price by contract,
 * 3 = cfpp; the views read them under those names.
 */
data class ContractPriceData(
    val name: String,
    val description: String? = null,
    val contractPriceHeaderColumn1: String? = null,
    val contractPriceHeaderColumn2: String? = null,
    val contractPriceHeaderColumn3: String? = null,
) {
    val displayName: String get() = name
    val creationDateValue: String? get() = description
    val priceByStellaValue: String? get() = contractPriceHeaderColumn1
    val priceByContractValue: String? get() = contractPriceHeaderColumn2
    val cfppValue: String? get() = contractPriceHeaderColumn3
}
