/*
 * Contract for a resettable model that exposes the user's feature list and one read-only Boolean
 * per capability. Screens can query a single flag instead of scanning the list themselves. How
 * each flag is derived, and when the list is loaded or dropped, is left to implementations
 * together with reset from ResettableModel.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_features

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.model.ResettableModel

interface UserFeaturesModel : ResettableModel {
    /**
     * Source list that every capability flag below is expected to be computed from.
     */
    val userFeatures: List<UserFeature>

    val isFuelAfterLoadingAvailable: Boolean
    val isAnonymousCarrier: Boolean
    val isAnonymousDriver: Boolean
    val isOnlyViewRequest: Boolean
    val isSearchCargoesByNumberAvailable: Boolean
    val isSearchCargoesByHistoryAvailable: Boolean
    val isViewBalance: Boolean
    val isViewTransactions: Boolean
    val isViewPointOfSalesMap: Boolean
    val isCreatePaymentInvoice: Boolean
    val isReportProblem: Boolean
    val isSupportService: Boolean
    val isGeoLocations: Boolean
    val isGeoLocationsBackground: Boolean
    val isTransportResources: Boolean
    val isReportsForMonopolyBusiness: Boolean
    val isIndividualLimits: Boolean
    val isViewTruckRatings: Boolean
    val isAddTruckResource: Boolean
    val isAddDriverResource: Boolean
    val isAddTrailerResource: Boolean
    val isBusinessAccountView: Boolean
    val isViewCarrierDashboard: Boolean
    val isViewDriverDashboard: Boolean
    val isSetLoadRequests: Boolean
    val isSetSupportRequests: Boolean
    val isViewSupportRequests: Boolean
    val isViewMyTrades: Boolean
    val isMultiServiceConnected: Boolean
    val isViewRepairRequests: Boolean
    val isSetRepairRequests: Boolean
    /**
     * These two flags, like the rest, are plain Booleans. Whether one is set depends only on the
     * feature list the implementation holds.
     */
    val isMarketingPRMBonusMay2025: Boolean
    val isMarketingMultiServiceMay2025: Boolean
    val isAllowFavorites: Boolean
}
