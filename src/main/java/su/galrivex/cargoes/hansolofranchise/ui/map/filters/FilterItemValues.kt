/*
 * Enumerates the filter kinds of the map filter screen, and gives each a display title taken from
 * string resources.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Every title is fetched through ResourcesUtils once, when the enum is first loaded, and is then
 * kept. A later change in what those resources return will not reach these titles.
 */
enum class FilterItemValues(val title: String) {
    OnlyRecommended(ResourcesUtils.getString(R.string.title_filter_only_recommended)),
    OnlyFuelStationsWithBonuses(ResourcesUtils.getString(R.string.title_filter_trusted_partner)),
    ServiceCategories(ResourcesUtils.getString(R.string.title_filter_service_categories)),
    FuelCategories(ResourcesUtils.getString(R.string.title_filter_fuel_types)),
    Brands(ResourcesUtils.getString(R.string.title_filter_brand)),
    ServiceMethodsByFuel(ResourcesUtils.getString(R.string.title_filter_refueling_methods)),
    ServiceMethodsByService(ResourcesUtils.getString(R.string.title_filter_service_methods))
}
