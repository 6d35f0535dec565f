/*
 * Builds the plain text shared for a cargo from a CargoFullInfo. Each helper turns one field into
 * a formatted string resource, or null when that field is missing. listOfNotNull drops the nulls
 * and the remaining lines are joined with newlines in a fixed order: number, route, cargo details,
 * costs, then link. Both cost lines appear only when shared cost is available. The link is built
 * from the current time, the domain and the cargo id.
 */
package su.galrivex.cargoes.hansolofranchise.utils.cargos

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.VatRateUtils
import su.galrivex.cargoes.hansolofranchise.utils.lazyObservable

object CargoShareTextCreator {

    private const val DEBUG_DOMAIN_KEY = "DEBUG_DOMAIN_KEY"
    private const val PROD_DOMAIN = "cargo-app.example"
    private const val DEFAULT_DOMAIN = "business01.cargo-app.example"
    /**
     * Delegated to lazyObservable with an initializer that returns PROD_DOMAIN; createCargoLink
     * reads it each time a text is built.
     */
    private var domain: String by lazyObservable({ PROD_DOMAIN })

    fun createCargoShareText(cargoFullInfo: CargoFullInfo): String {
        // A missing previewPayments or operations object counts as not available, which drops both
        // cost lines.
        val isSharedCostAvailable = cargoFullInfo.previewPayments?.availableOperations?.sharedCost ?: false
        val currentVatRate = cargoFullInfo.previewPayments?.currentVatRate
        // Some pieces carry their own line breaks: cargo type and loading type end with one and
        // the link starts with one. For example, with only a number and an id the result is the
        // number line, an empty line, then the link line.
        return listOfNotNull(
            createNumber(cargoFullInfo.cargo?.number),
            createFrom(cargoFullInfo.cargoDetails?.operations?.firstOrNull()?.city),
            createTo(cargoFullInfo.cargoDetails?.operations?.lastOrNull()?.city),
            createCargoType(cargoFullInfo.cargoDetails?.requestInfo?.cargoType),
            createTrailerType(cargoFullInfo.cargoDetails?.requestInfo?.trailerType),
            createLoadingType(cargoFullInfo.cargoDetails?.requestInfo?.loadingType),
            createRouteLength(cargoFullInfo.cargoDetails?.routeInfo?.routeLengthInMeters),
            createCost(
                isSharedCostAvailable = isSharedCostAvailable,
                cost = VatRateUtils.getCostByVatRate(cargoFullInfo.previewPayments?.standardPayment?.preview, currentVatRate),
                costPerKilometer = VatRateUtils.getCostByVatRate(cargoFullInfo.cargoDetails?.routeInfo?.costPerKilometer, currentVatRate),
                vatRate = currentVatRate?.value?.toInt(),
            ),
            createCostWithoutVat(
                isSharedCostAvailable = isSharedCostAvailable,
                cost = cargoFullInfo.previewPayments?.standardPayment?.preview?.cost,
                costPerKilometer = cargoFullInfo.cargoDetails?.routeInfo?.costPerKilometer?.cost,
            ),
            createCargoLink(cargoFullInfo.cargo?.id),
        ).joinToString(separator = "\n")
    }

    private fun createCargoLink(cargoId: String?): String? {
        // The timestamp is the moment the text is built, so sharing the same cargo twice gives
        // different links.
        return cargoId?.let { "\n${ResourcesUtils.getString(R.string.cargo_url, DateTime.now().toString("dd.MM.YYYY HH:mm"), domain, cargoId)}" }
    }

    private fun createCost(
        isSharedCostAvailable: Boolean,
        cost: Double?,
        costPerKilometer: Double?,
        vatRate: Int?,
    ): String? {
        if (!isSharedCostAvailable) return null
        // A zero or missing rate removes only the with-VAT line; the without-VAT line below can
        // still appear. A rate of 20.0 is passed as 20 after toInt.
        if (cost == null || vatRate == null || vatRate == 0) return null
        // The per-kilometer part follows a space, so when it is null the line ends with a trailing
        // space.
        return ResourcesUtils.getString(R.string.cargo_cost_with_vat, vatRate, FormatUtils.formatPrice(cost)) + " ${createCostPerKilometerString(costPerKilometer)}"
    }

    private fun createCostWithoutVat(
        isSharedCostAvailable: Boolean,
        cost: Double?,
        costPerKilometer: Double?,
    ): String? {
        if (!isSharedCostAvailable) return null
        // Uses the raw cost without applying the rate, while createCost receives the cost after
        // getCostByVatRate.
        return cost?.let { ResourcesUtils.getString(R.string.cargo_cost, FormatUtils.formatPrice(it)) + " ${createCostPerKilometerString(costPerKilometer)}" }
    }

    /**
     * The value is converted to Float before formatting; a null value gives an empty string rather
     * than null, so the cost line is still produced.
     */
    private fun createCostPerKilometerString(costPerKilometer: Double?) =
        costPerKilometer?.let { ResourcesUtils.getString(R.string.cargo_cost_per_kilometer, FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(it.toFloat())) } ?: ""

    /**
     * Length arrives in meters and is passed to metersToKilometers before being put into the
     * resource string.
     */
    private fun createRouteLength(routeLengthInMeters: Double?) =
        routeLengthInMeters?.let { ResourcesUtils.getString(R.string.cargo_route_length, FormatUtils.metersToKilometers(it)) }

    /**
     * The trailing newline puts an empty line between loading type and the lines after it.
     */
    private fun createLoadingType(loadingType: String?) =
        loadingType?.let { ResourcesUtils.getString(R.string.cargo_loading_type, it) + "\n" }

    private fun createTrailerType(trailerType: String?) =
        trailerType?.let { ResourcesUtils.getString(R.string.cargo_trailer_type, it) }

    /**
     * The trailing newline puts an empty line between cargo type and trailer type.
     */
    private fun createCargoType(cargoType: String?) =
        cargoType?.let { ResourcesUtils.getString(R.string.cargo_type, it) + "\n" }

    /**
     * Receives the city of the first operation, while createTo receives the city of the last; with
     * a single operation both lines show the same city.
     */
    private fun createFrom(from: String?) =
        from?.let { ResourcesUtils.getString(R.string.cargo_from, it) }

    private fun createTo(to: String?) =
        to?.let { ResourcesUtils.getString(R.string.cargo_to, it) }

    private fun createNumber(number: String?) =
        number?.let { ResourcesUtils.getString(R.string.cargo_number, it) }
}
