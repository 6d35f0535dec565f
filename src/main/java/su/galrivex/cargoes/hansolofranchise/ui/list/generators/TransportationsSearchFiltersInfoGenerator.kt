/*
 * Builds one TEXT list item that summarizes a transportation search. A search by number shows "№"
 * followed by the number. A search by filters joins the filled-in filter fragments with "; ". Each
 * private helper turns one part of TransportationsFilters into a fragment and returns null or an
 * empty string when that part is unset, so unset filters drop out of the summary. Fragments always
 * appear in a fixed order: route, period, express payment, fuel after loading, driver, truck,
 * manager.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonth
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.TransportationsSearchType
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class TransportationsSearchFiltersInfoGenerator {

    /** Создание [ListItem] с информацией о поисковом запросе. */
    fun createFiltersInfoListItem(searchType: TransportationsSearchType): ListItem {
        // Because this when is used as an expression with no else branch, it must cover every
        // TransportationsSearchType subtype; adding a subtype means adding a branch here.
        val filtersInfo = when (searchType) {
            is TransportationsSearchType.SearchByFilters -> generateFiltersInfo(searchType.filters)
            is TransportationsSearchType.SearchByNumber -> generateNumberInfo(searchType.number)
        }

        return ListItem(
            type = ListItemTypes.TEXT,
            data = filtersInfo
        )
    }

    private fun generateNumberInfo(number: String): String {
        // For example, number "1234" gives "№1234", with no space after the sign.
        return "№$number"
    }

    private fun generateFiltersInfo(filters: TransportationsFilters): String {
        // Two filters remove different kinds of missing fragments: listOfNotNull drops the nulls
        // from the String? helpers, and filter drops the empty strings that the sites and period
        // helpers return. For example, route "A — B", no period and a driver fragment "D" give "A
        // — B; D". With no filters set, the result is an empty string.
        return listOfNotNull(
            generateSitesInfo(filters),
            generatePeriodInfo(filters),
            generateExpressPaymentInfo(filters),
            generateFuelAfterLoadingInfo(filters),
            generateDriverInfo(filters),
            generateTruckInfo(filters),
            generateManagerInfo(filters)
        )
            .filter { it.isNotEmpty() }
            .joinToString(SEMICOLON_SEPARATOR)
    }

    private fun generateFuelAfterLoadingInfo(filters: TransportationsFilters): String? {
        // Only a value equal to true adds the label; false, or null if the property allows it,
        // adds nothing.
        return filters.isFuelAfterLoading
            .takeIf { it == true }
            ?.let { ResourcesUtils.getString(R.string.title_fuel_after_loading) }
    }

    private fun generateSitesInfo(filters: TransportationsFilters): String {
        // If only one site is set, that site is shown alone without a dash; if neither is set, the
        // result is "" and is removed by the caller.
        return listOfNotNull(
            filters.loadingSite?.value,
            filters.unloadingSite?.value
        ).joinToString(DASH_SEPARATOR)
    }

    private fun generatePeriodInfo(filters: TransportationsFilters): String {
        // Works like the sites helper, but each date is first formatted with dayLongMonth; a
        // single bound shows one date with no dash.
        return listOfNotNull(
            filters.periodStart?.let { JodaFormatPatterns.dayLongMonth(it) },
            filters.periodEnd?.let { JodaFormatPatterns.dayLongMonth(it) }
        ).joinToString(DASH_SEPARATOR)
    }

    private fun generateExpressPaymentInfo(filters: TransportationsFilters): String? {
        // Only the EXPRESS payment filter adds text, using the express payment method label; every
        // other payment filter value is left out.
        return filters.paymentFilter
            .takeIf { it == TransportationPaymentFilter.EXPRESS }
            ?.let { ResourcesUtils.getString(PaymentMethodResources.EXPRESS.labelResource) }
    }

    private fun generateDriverInfo(filters: TransportationsFilters): String? {
        return filters.driver
            ?.displayName
            ?.let { ResourcesUtils.getString(R.string.driver_name, it) }
    }

    private fun generateTruckInfo(filters: TransportationsFilters): String? {
        // The truck value itself is passed as the format argument of truck_number, with no field
        // taken from it.
        return filters.truck
            ?.let { ResourcesUtils.getString(R.string.truck_number, it) }
    }

    private fun generateManagerInfo(filters: TransportationsFilters): String? {
        return filters.manager
            ?.name
            ?.let { ResourcesUtils.getString(R.string.manager_name, it) }
    }

    private companion object {
        /**
         * Separates whole fragments in the filters summary.
         */
        const val SEMICOLON_SEPARATOR = "; "
        /**
         * Joins the two ends of a range, that is the loading and unloading sites or the start and
         * end dates.
         */
        const val DASH_SEPARATOR = " — "
    }
}
