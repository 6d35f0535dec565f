/*
 * Maps feature code strings to enum constants, falling back to UNKNOWN for any code that matches
 * none.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user

/**
 * Each constant carries the exact code string it is looked up by; lookup compares codes, not
 * constant names.
 */
enum class UserFeatureValue(val code: String) {
    /**
     * UNKNOWN is the fallback result of getUserFeature, so it also stands for unrecognised codes,
     * not just the literal one.
     */
    UNKNOWN("Unknown"),
    ANONYMOUS_CARRIER("AnonymousCarrier"),
    ANONYMOUS_DRIVER("AnonymousDriver"),
    VIEW_AVAILABLE_CARGO_ITEM("ViewAvailableCargoItem"),
    RESERVATION_AVAILABLE_CARGO_ITEM("ReservationAvailableCargoItem"),
    FUEL_AFTER_LOADING("FuelAfterLoading"),
    SEARCH_CARGOES_BY_NUMBER("SearchCargoesByNumber"),
    SEARCH_CARGOES_BY_HISTORY("SearchCargoesByHistory"),
    VIEW_BALANCE("ViewBalance"),
    VIEW_TRANSACTIONS("ViewTransactions"),
    VIEW_POINT_OF_SALES_MAP("ViewPointOfSalesMap"),
    CREATE_PAYMENT_INVOICE("CreatePaymentInvoice"),
    REPORT_PROBLEM("ReportProblem"),
    SUPPORT_SERVICE("SupportService"),
    GEO_LOCATIONS("GeoLocations"),
    GEO_LOCATIONS_BACKGROUND("GeoLocationsBackground"),
    TRANSPORT_RESOURCES("TransportResources"),
    REPORTS_FOR_MONOPOLY_BUSINESS("ReportsForMonopolyBusiness"),
    INDIVIDUAL_LIMITS("IndividualLimits"),
    BUSINESS_ACCOUNT_VIEW("BusinessAccountView"),
    VIEW_TRUCK_RATINGS("ViewTruckRatings"),
    VIEW_MY_TRADES("ViewMyTrades"),
    ADD_DRIVER_RESOURCE("AddDriverResource"),
    VIEW_REPAIR_REQUESTS("ViewRepairRequests"),
    SET_REPAIR_REQUESTS("SetRepairRequests"),
    ADD_TRAILER_RESOURCE("AddTrailerResource"),
    ADD_TRUCK_RESOURCE("AddTruckResource"),
    VIEW_CARRIER_DASHBOARD("ViewCarrierDashboard"),
    VIEW_DRIVER_DASHBOARD("ViewDriverDashboard"),
    SET_LOAD_REQUESTS("SetLoadRequests"),
    SET_SUPPORT_REQUESTS("SetSupportRequests"),
    VIEW_SUPPORT_REQUESTS("ViewSupportRequests"),
    MULTI_SERVICE_CONNECTED("MultiServiceConnected"),
    MARKETING_PRM_BONUS_MAY_2025("MarketingPRMBonusMay2025"),
    MARKETING_MULTI_SERVICE_MAY_2025("MarketingMultiServiceMay2025"),
    ALLOW_FAVORITES("AllowFavorites");

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose code equals the input
         * exactly, case-sensitively; a null or unmatched code yields UNKNOWN, e.g. "ViewBalance"
         * gives VIEW_BALANCE while "viewbalance" gives UNKNOWN.
         */
        fun getUserFeature(code: String?): UserFeatureValue {
            return entries.firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
