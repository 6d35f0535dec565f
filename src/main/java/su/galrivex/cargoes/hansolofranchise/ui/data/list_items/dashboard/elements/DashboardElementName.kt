/*
 * Lists the dashboard element kinds, each with a display label read from string resources, and
 * maps a stored name string back to its kind.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Labels are resolved once, when the enum class is first initialized, so ResourcesUtils must be
 * able to read strings by then; UNKNOWN has no label.
 */
enum class DashboardElementName(val label: String?) {
    UNKNOWN(null),
    MY_FINANCES(ResourcesUtils.getString(R.string.title_my_finances)),
    MONO_ACCOUNT(ResourcesUtils.getString(R.string.label_account_details)),
    TRUCK_RATINGS(ResourcesUtils.getString(R.string.title_truck_rating)),
    TRANSPORTATIONS(ResourcesUtils.getString(R.string.title_my_transportations)),
    TRIPS(ResourcesUtils.getString(R.string.title_my_trips)),
    MAP_SERVICES(ResourcesUtils.getString(R.string.label_map)),
    MY_PARK(ResourcesUtils.getString(R.string.label_my_park)),
    CALL_US(ResourcesUtils.getString(R.string.label_call_us)),
    MAIL_US(ResourcesUtils.getString(R.string.label_mail_us)),
    LOCATION_TRACKING(ResourcesUtils.getString(R.string.title_geolocation_services_disabled)),
    MULTISERVICE_BANNER(ResourcesUtils.getString(R.string.label_multiservice_banner)),
    MULTISERVICE_APP(ResourcesUtils.getString(R.string.title_multiservice));
    companion object {
        // Unrecognized names map to UNKNOWN
        fun getElementName(name: String?): DashboardElementName {
            // Matching is exact and case-sensitive against the constant name: "TRIPS" yields
            // TRIPS, while "trips" or null yields UNKNOWN.
            return entries.find { it.name == name } ?: UNKNOWN
        }
    }
}
