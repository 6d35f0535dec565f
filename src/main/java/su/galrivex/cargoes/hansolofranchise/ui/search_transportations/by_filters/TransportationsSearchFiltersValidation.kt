/*
 * Decides whether a filter set has at least one search criterion before it is used.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TransportationsFilters

class TransportationsSearchFiltersValidation {

    fun isValid(filters: TransportationsFilters): Boolean {
        // Any single non-null field passes, but payment counts only when EXPRESS, so a set whose
        // only criterion is another payment value gives false.
        return (filters.periodStart != null || filters.periodEnd != null ||
                filters.loadingSite != null || filters.unloadingSite != null ||
                filters.driver != null ||
                filters.manager != null ||
                filters.truck != null ||
                filters.paymentFilter == TransportationPaymentFilter.EXPRESS ||
                filters.isFuelAfterLoading != null)
    }
}
