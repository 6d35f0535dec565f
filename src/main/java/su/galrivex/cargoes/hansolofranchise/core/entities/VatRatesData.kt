package su.galrivex.cargoes.hansolofranchise.core.entities

/**
 * @property vatRates Ставки НДС
 */
data class VatRatesData(
    val vatRates: List<VatRate>
)
