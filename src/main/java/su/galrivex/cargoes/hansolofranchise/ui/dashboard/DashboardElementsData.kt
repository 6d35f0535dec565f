/*
 * Holds one immutable snapshot of the dashboard: feature flags, the loaded trips, transportations,
 * wallet, account balances and truck ratings, plus separate load states for the dashboard, wallet,
 * balances and ratings. Each state defaults to Loading, so a fresh instance reads as loading
 * everywhere until a copy sets another state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.entities.truck_ratings.TruckRatingsResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance

/**
 * Every parameter has a default, so a no-argument call gives false flags, empty lists and null
 * wallet and ratings; copy can change one section and keep the rest.
 */
data class DashboardElementsData(
    // features
    val isViewCarrierDashboard: Boolean = false,
    val isViewDriverDashboard: Boolean = false,
    val isViewBalance: Boolean = false,
    val isViewPointOfSalesMap: Boolean = false,
    val isViewTruckRatings: Boolean = false,
    val isCreatePaymentInvoice: Boolean = false,
    val isTransportResources: Boolean = false,
    val isBusinessAccountView: Boolean = false,
    val isGeolocation: Boolean = false,
    val hasCompletedOrders: Boolean = false,
    // data
    val userRoles: List<UserRole> = emptyList(),
    val trips: List<Trip> = emptyList(),
    val transportations: List<Transportation> = emptyList(),
    val dashboardState: DashboardFeaturesState = DashboardFeaturesState.Loading,
    // wallet
    val wallet: Wallet? = null,
    val walletState: DashboardFeaturesState = DashboardFeaturesState.Loading,
    // Account Balances
    val accountBalances: List<AccountBalance> = emptyList(),
    val accountBalancesState: DashboardFeaturesState = DashboardFeaturesState.Loading,
    // Truck Rating
    val truckRatings: TruckRatingsResponse? = null,
    val truckRatingState: DashboardFeaturesState = DashboardFeaturesState.Loading,

    val isMarketingMultiServiceMay2025: Boolean = false,
    val isViewMultiServiceApp: Boolean = false,
) {
    /**
     * These getters are recomputed from the state field on each read, so they never drift from it;
     * a state other than Loading or Error makes both false.
     */
    val isDashboardLoading get() = dashboardState == DashboardFeaturesState.Loading
    val isDashboardError get() = dashboardState == DashboardFeaturesState.Error
    
    /**
     * The wallet has its own state, so it can show an error while the rest of the dashboard has
     * loaded.
     */
    val isWalletLoading get() = walletState == DashboardFeaturesState.Loading
    val isWalletError get() = walletState == DashboardFeaturesState.Error
    
    val isAccountBalancesLoading get() = accountBalancesState == DashboardFeaturesState.Loading
    val isAccountBalancesError get() = accountBalancesState == DashboardFeaturesState.Error
    
    val isTruckRatingLoading get() = truckRatingState == DashboardFeaturesState.Loading
    val isTruckRatingError get() = truckRatingState == DashboardFeaturesState.Error
}
