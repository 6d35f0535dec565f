/*
 * Chooses between with-VAT and without-VAT values for price hints and cost amounts, depending only
 * on whether a VAT rate's value is zero. A null rate or a null rate value counts as zero, so it
 * selects the without-VAT label and the plain cost field.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Cost
import su.galrivex.cargoes.hansolofranchise.core.entities.OriginalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate

object VatRateUtils {

    private const val ZERO = 0.0

    fun getHintPricesWithVatRate(vatRate: VatRate?): String {
        val vatRateDisplayName = vatRate?.displayName ?: ""
        val vatRateValue = vatRate?.value ?: ZERO

        // The Double is compared exactly to 0.0, so a rate value of 20.0 yields the with-VAT label
        // formatted with the display name.
        return when (vatRateValue) {
            ZERO -> ResourcesUtils.getString(R.string.label_prices_without_vat)
            else -> ResourcesUtils.getString(R.string.label_prices_with_vat, vatRateDisplayName)
        }
    }

    fun getCostByVatRate(cost: Cost?, vatRate: VatRate?): Double? {
        val vatRateValue = vatRate?.value ?: ZERO

        // A null cost gives null on either branch, whatever the rate.
        return when (vatRateValue) {
            ZERO -> cost?.cost
            else -> cost?.costWithVat
        }
    }

    fun getOriginCostByVatRate(cost: OriginalCost?, vatRate: VatRate?): Double? {
        val vatRateValue = vatRate?.value ?: ZERO

        return when (vatRateValue) {
            ZERO -> cost?.cost
            else -> cost?.costWithVat
        }
    }

    fun getProposalCostByVatRate(cost: ProposalCost?, vatRate: VatRate?): Double? {
        val vatRateValue = vatRate?.value ?: ZERO

        return when (vatRateValue) {
            ZERO -> cost?.cost
            else -> cost?.costWithVat
        }
    }
}
