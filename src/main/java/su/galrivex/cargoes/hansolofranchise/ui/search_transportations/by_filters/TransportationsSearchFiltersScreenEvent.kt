/*
 * Defines the one-off commands the filters screen can emit: a filling error, navigation carrying
 * the chosen filters, or opening a date picker or selection list set to the current value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName
import su.galrivex.cargoes.hansolofranchise.core.entities.Manager
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters

sealed interface TransportationsSearchFiltersScreenEvent {

    object ShowFiltersFillingError : TransportationsSearchFiltersScreenEvent

    data class NavigateToFilteredTransportations(val filters: TransportationsFilters) : TransportationsSearchFiltersScreenEvent

    /**
     * Carries the date the picker opens on; unlike the site, driver, manager and truck events,
     * this value is never null.
     */
    data class ShowPeriodStartDatePicker(val selectedDate: DateTime) : TransportationsSearchFiltersScreenEvent

    data class ShowPeriodEndDatePicker(val selectedDate: DateTime) : TransportationsSearchFiltersScreenEvent

    /**
     * The site is nullable, so the list can open with nothing selected.
     */
    data class ShowLoadingSites(val selectedSite: Site?) : TransportationsSearchFiltersScreenEvent

    data class ShowUnloadingSites(val selectedSite: Site?) : TransportationsSearchFiltersScreenEvent

    data class ShowDriversSelection(val selectedDriver: DriverName?) : TransportationsSearchFiltersScreenEvent

    data class ShowManagersSelection(val selectedManager: Manager?) : TransportationsSearchFiltersScreenEvent

    /**
     * The truck is passed as a plain string rather than a dedicated type.
     */
    data class ShowTrucksSelection(val selectedTruck: String?) : TransportationsSearchFiltersScreenEvent
}
