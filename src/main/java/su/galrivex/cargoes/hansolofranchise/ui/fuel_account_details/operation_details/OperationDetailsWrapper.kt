/*
 * Wraps one transaction-details response and turns its point of sale and operation data into
 * nullable display strings: the point-of-sale code, brand, category label, creation date and
 * signed total cost. Each getter reads the wrapped response again on every access and keeps no
 * state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import kotlin.math.abs

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.PointOfSale
import su.galrivex.cargoes.hansolofranchise.core.enums.PointOfSaleCategory
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDotsHoursMinutes
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

internal class OperationDetailsWrapper(private val details: TransactionDetailsResponse) {

    val pointOfSale: PointOfSale?
        get() = details.pointOfSale

    val formatPointOfSaleNumber: String? get() {
        val externalCode = pointOfSale?.externalCode
        val internalCode = pointOfSale?.internalCode

        return when {
            externalCode != null && internalCode != null -> ResourcesUtils.getString(
                R.string.point_of_sale_number_format, externalCode, internalCode
            )

            // Reached when at most one code is set. If both codes are null, the result is null.
            externalCode == null -> internalCode
            else -> externalCode
        }
    }

    val formatBrand: String? get() {
        val name = pointOfSale?.name ?: return null
        val value = pointOfSale?.categoryStatus?.value
        // For fuel stations, only the text before the first comma is kept. For example, "Alpha, Km
        // 12" gives "Alpha". Other categories keep the full name.
        return if (value == PointOfSaleCategory.FuelStation) name?.split(SEPARATOR_COMMA)?.firstOrNull() ?: name else name
    }

    val formatCategoryName: String? get() {
        val value = pointOfSale?.categoryStatus?.value ?: return null
        return when (value) {
            PointOfSaleCategory.FuelStation -> ResourcesUtils.getString(R.string.label_operation_category_fueling)
            // NotSet gives no label, while every category other than FuelStation gets the service
            // label.
            PointOfSaleCategory.NotSet -> null
            else -> ResourcesUtils.getString(R.string.label_operation_category_service)
        }
    }

    val formatCreationDate: String? get() {
        return details.creationDate?.let { JodaFormatPatterns.dayShortMonthYearWithDotsHoursMinutes(it) }
    }

    val formatTotalCost: String? get() {
        val totalCost = details.totalCost ?: return null

        // The cost is always shown as a charge: its absolute value gets a leading dash, so 250.5
        // and -250.5 both become "-" plus the formatted 250.5.
        return PREFIX_DASH +
                if ((totalCost % 1) != 0f) {
                    FormatUtils.formatPrice(abs(totalCost.toDouble()))
                } else {
                    FormatUtils.formatPriceWithoutFractionDigit(abs(totalCost.toDouble()))
                }
    }


    companion object {
        const val PREFIX_DASH = "-"
        const val SEPARATOR_COMMA = ","
    }
}
