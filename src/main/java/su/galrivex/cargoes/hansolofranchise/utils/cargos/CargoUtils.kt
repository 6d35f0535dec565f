/*
 * Formats cargo prices for display. getFormattedPrice picks the VAT or non-VAT amount and prefers
 * ready display text. getPerKilometerPrice joins a per-kilometre cost with a route length that
 * calculateRouteLength derives from the tariff and the per-kilometre cost.
 */
package su.galrivex.cargoes.hansolofranchise.utils.cargos

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

object CargoUtils {

    private const val METERS_IN_KILOMETER = 1000
    /**
     * Per-kilometre costs below this are treated as absent.
     */
    private const val LOWER_THRESHOLD = 0.1

    fun getFormattedPrice(cargo: Cargo, isPriceWithoutVat: Boolean): String? {
        // Ready display text is used first; the raw tariff is formatted only when that text is
        // null.
        var formattedPrice = if (isPriceWithoutVat) {
            cargo.tariffDisplayName
        } else {
            cargo.tariffWithVatDisplayName
        }

        if (formattedPrice == null) {
            val price = if (isPriceWithoutVat) {
                cargo.tariff
            } else {
                cargo.tariffWithVat
            }

            formattedPrice = FormatUtils.formatPrice(price)
        }

        // Proposal cost info, when present, replaces whichever price was chosen above.
        if (cargo.proposalCostInfo != null) {
            val cost = cargo.proposalCostInfo?.let { proposalCostInfo ->
                if (isPriceWithoutVat) {
                    proposalCostInfo.cost
                } else {
                    proposalCostInfo.costWithVat
                }
            }
            formattedPrice = FormatUtils.formatPrice(cost)
        }
        return formattedPrice
    }

    fun getPerKilometerPrice(isPriceWithoutVat: Boolean, cargo: Cargo?): String? {
        return cargo?.let {
            val costPerKilometer = cargo.costPerKilometer
            val formattedRouteLength = calculateRouteLength(cargo)
            val cost = if (isPriceWithoutVat) {
                costPerKilometer?.cost?.takeIf { it >= LOWER_THRESHOLD }
            } else {
                costPerKilometer?.costWithVat?.takeIf { it >= LOWER_THRESHOLD }
            }
            // This return leaves getPerKilometerPrice itself, because let is inline.
            if (cost == null) return null
            val formattedPrice = FormatUtils.formatPrice(cost)
            // Null is returned only when both parts are empty; if just one is empty, the string is
            // still built with it.
            if (formattedPrice.isNullOrEmpty() && formattedRouteLength.isNullOrEmpty()) {
                return null
            }
            ResourcesUtils.getString(
                R.string.rout_length_with_price_per_kilometer,
                formattedRouteLength,
                formattedPrice
            )
        }
    }

    private fun calculateRouteLength(cargo: Cargo?): String? {
        return cargo?.let {
            val cost = cargo.tariff
            // The route length always uses the non-VAT tariff and cost, whatever the VAT flag is.
            val tariffPerKilometer = cargo.costPerKilometer?.cost ?: 0.0
            // This avoids division by zero, and a missing per-kilometre cost also yields no
            // length.
            if (tariffPerKilometer == 0.0) return null
            // For example, a tariff of 50000 and a cost of 25.0 per kilometre give 2000 × 1000 =
            // 2,000,000 metres; a null tariff gives null.
            val distance = cost?.div(tariffPerKilometer)?.times(METERS_IN_KILOMETER)
            FormatUtils.metersToKilometers(distance)
        }
    }
}
