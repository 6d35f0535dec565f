/*
 * Bundles an insurance item with a map of whether each insurance option type is on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType

data class InsuranceSummaryData(
    val insurance: InsuranceItem,
    val insuranceOptionsState: Map<InsuranceOptionType, Boolean>,
)
