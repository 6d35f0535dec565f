/*
 * Caches the user's feature list on first read and derives every capability flag from that cached
 * list. The userFeatures getter uses an empty list to mean "not loaded". While the list is empty,
 * each read asks the repository again, and only a Success result is kept. Every flag getter goes
 * through userFeatures, so reading any flag can trigger that load. reset empties the cache, which
 * makes the next flag read reload from the repository. Most flags call extension functions on the
 * list; five test directly whether any feature carries a given UserFeatureValue.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_features

import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeatureValue
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAddDriverResourceAvailable
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAddTrailerResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAddTruckResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAllowFavorites
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAnonymousCarrier
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAnonymousDriver
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isBusinessAccountView
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isCreatePaymentInvoice
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isFuelAfterLoadingAvailable
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isGeoLocations
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isGeoLocationsBackground
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isIndividualLimits
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isMultiServiceConnected
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isReportProblem
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isReportsForMonopolyBusiness
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isSetLoadRequests
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isSetRepairRequests
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isSetSupportRequests
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isSupportService
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isTransportResources
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewBalance
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewCarrierDashboard
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewDriverDashboard
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewMyTrades
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewPointOfSalesMap
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewRepairRequests
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewSupportRequests
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewTransactions
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isViewTruckRatings

class UserFeaturesModelProd(
    private val userFeaturesRepository: UserFeaturesRepository,
) : UserFeaturesModel {
    /**
     * Writes to the backing field come only from the getter and from reset, because the setter is
     * private.
     */
    override var userFeatures: List<UserFeature> = listOf()
        get() {
            // An empty list doubles as the "not loaded" marker. So a successful but empty result
            // is never treated as cached, and the repository is read again on each access.
            if (field.isEmpty()) {
                // This is a property read, not a suspend call, so it runs on the caller's thread
                // inside a plain getter.
                val getResult = userFeaturesRepository.userFeatures
                if (getResult is ExecutionResult.Success) {
                    // Only a Success result is cached. Any other result returns an empty list for
                    // this read and leaves the field empty, so the next read retries.
                    field = getResult.data
                } else return listOf()
            }
            return field
        }
        private set

    /**
     * These flags delegate to extension functions on the feature list. Each flag is computed
     * afresh on every read, with no per-flag caching.
     */
    override val isFuelAfterLoadingAvailable get() = userFeatures.isFuelAfterLoadingAvailable()
    override val isAnonymousCarrier get() = userFeatures.isAnonymousCarrier()
    override val isAnonymousDriver get() = userFeatures.isAnonymousDriver()
    /**
     * Maps features to their values and tests membership. For example, features with values
     * [SEARCH_CARGOES_BY_NUMBER, VIEW_AVAILABLE_CARGO_ITEM] give true here; an empty or failed
     * load gives false. The mapped list is rebuilt on every read.
     */
    override val isOnlyViewRequest get() =
        userFeatures.map { it.value }.contains(UserFeatureValue.VIEW_AVAILABLE_CARGO_ITEM)
    /**
     * Same membership test as above, for SEARCH_CARGOES_BY_NUMBER.
     */
    override val isSearchCargoesByNumberAvailable get() =
        userFeatures.map { it.value }.contains(UserFeatureValue.SEARCH_CARGOES_BY_NUMBER)
    /**
     * Same membership test, for SEARCH_CARGOES_BY_HISTORY.
     */
    override val isSearchCargoesByHistoryAvailable get() =
        userFeatures.map { it.value }.contains(UserFeatureValue.SEARCH_CARGOES_BY_HISTORY)
    override val isViewBalance get() = userFeatures.isViewBalance()
    override val isViewTransactions get() = userFeatures.isViewTransactions()
    override val isViewPointOfSalesMap get() = userFeatures.isViewPointOfSalesMap()
    override val isCreatePaymentInvoice get() = userFeatures.isCreatePaymentInvoice()
    override val isReportProblem get() = userFeatures.isReportProblem()
    override val isSupportService get() = userFeatures.isSupportService()
    override val isGeoLocations get() = userFeatures.isGeoLocations()
    override val isGeoLocationsBackground get() = userFeatures.isGeoLocationsBackground()
    override val isTransportResources get() = userFeatures.isTransportResources()
    override val isReportsForMonopolyBusiness get() = userFeatures.isReportsForMonopolyBusiness()
    override val isIndividualLimits get() = userFeatures.isIndividualLimits()
    override val isViewTruckRatings get() = userFeatures.isViewTruckRatings()
    override val isViewMyTrades get() = userFeatures.isViewMyTrades()
    /**
     * The interface name isAddDriverResource is backed by the extension
     * isAddDriverResourceAvailable.
     */
    override val isAddDriverResource get() = userFeatures.isAddDriverResourceAvailable()
    override val isViewRepairRequests get() = userFeatures.isViewRepairRequests()
    override val isSetRepairRequests get() = userFeatures.isSetRepairRequests()
    override val isAddTrailerResource get() = userFeatures.isAddTrailerResource()
    override val isAddTruckResource get() = userFeatures.isAddTruckResource()
    override val isBusinessAccountView get() = userFeatures.isBusinessAccountView()
    override val isViewCarrierDashboard get() = userFeatures.isViewCarrierDashboard()
    override val isViewDriverDashboard get() = userFeatures.isViewDriverDashboard()
    override val isSetLoadRequests get() = userFeatures.isSetLoadRequests()
    override val isSetSupportRequests get() = userFeatures.isSetSupportRequests()
    override val isViewSupportRequests get() = userFeatures.isViewSupportRequests()
    override val isMultiServiceConnected get() = userFeatures.isMultiServiceConnected()
    /**
     * Tests directly for MARKETING_PRM_BONUS_MAY_2025 among the feature values rather than using
     * an extension function.
     */
    override val isMarketingPRMBonusMay2025: Boolean
        get() = userFeatures.map { it.value }.contains(UserFeatureValue.MARKETING_PRM_BONUS_MAY_2025)
    /**
     * Same direct membership test, for MARKETING_MULTI_SERVICE_MAY_2025.
     */
    override val isMarketingMultiServiceMay2025: Boolean
        get() = userFeatures.map { it.value }.contains(UserFeatureValue.MARKETING_MULTI_SERVICE_MAY_2025)
    override val isAllowFavorites: Boolean
        get() = userFeatures.isAllowFavorites()

    /**
     * Assigning an empty list through the private setter puts the getter back in its "not loaded"
     * state. After this, the next read of any flag fetches the list from the repository again.
     */
    override fun reset() {
        userFeatures = listOf()
    }
}
