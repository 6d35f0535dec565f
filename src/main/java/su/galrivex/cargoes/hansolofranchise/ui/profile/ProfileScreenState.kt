/*
 * Holds an immutable snapshot of what the profile screen renders. Its defaults describe an idle,
 * signed-out screen with no profile, no news subscription and platform services unavailable.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile

import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

/**
 * Fields change through copy(), so any flag not named keeps its old value.
 */
data class ProfileScreenState(
    val userProfile: UserProfile? = null,
    val isLoggingOut: Boolean = false,
    val isAnonymous: Boolean = false,
    val isDriverOnly: Boolean = false,
    val isRefreshing: Boolean = false,
    val needLocationTracking: Boolean = false,
    val newsSubscription: UserSubscription? = null,
    val platformServicesState: PlatformServicesState = PlatformServicesState.Unavailable,
    val isGeoLocations: Boolean = false,
    val isReportsForMonopolyBusiness: Boolean = false,
    val isVisibleWhatsNewBannerView: Boolean = false,
    val showPlatformServices: Boolean = false
)
