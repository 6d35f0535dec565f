/*
 * Builds the profile management screen from the view model's screen state, shown inside a
 * swipe-to-refresh scaffold with a top bar. Each emission of screenState recomposes one scrollable
 * column. The column holds the profile card, then either a registration card for anonymous users
 * or the signed-in block: a location banner, a news switch and the filtered section list. After
 * that come the what's-new banner, the services block and a version footer. Refresh, logout,
 * registration, subscription and service retries go to the view model. Navigation goes to the
 * nullable listener as string tags, so those clicks do nothing when no listener is set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.management

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.welcome_screen.GeolocationAnalytics
import su.galrivex.cargoes.hansolofranchise.ui.profile.PlatformServicesState
import su.galrivex.cargoes.hansolofranchise.ui.profile.ProfileViewModel
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.AnonymousItemView
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.LocationTrackingView
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.PlatformServicesView
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.ProfileItemView
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.SwipeRefreshWithTopBarView
import su.galrivex.cargoes.hansolofranchise.ui.profile.management.views.WhatsNewBannerView
import su.galrivex.cargoes.hansolofranchise.utils.provideVisibleApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.GeneralSharedPreference
import ui.SectionItemView
import ui.SwitchItemView
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun UserProfileContent(
    viewModel: ProfileViewModel,
    listener: UserProfileListener?,
    hasLocationPermissionGranted: () -> Boolean
) {
    // collectAsState with no initial value subscribes to the StateFlow, so every new screen state
    // recomposes this function.
    val state by viewModel.screenState.collectAsState()
    val profile = state.userProfile
    // entries lists every enum constant in declaration order, and that order is the order the
    // sections appear below.
    val sections = UserProfileSectionItem.entries
    val platformServicesState = state.platformServicesState
    val newsSubscriptionState = state.newsSubscription
    // This is read again on every recomposition.
    val appVersion = provideVisibleApplicationVersion()
    val driverOnly = state.isDriverOnly
    val geoLocations = state.isGeoLocations
    val reportsForMonopolyBusiness = state.isReportsForMonopolyBusiness
    // remember without keys reads the preference once, when this composable enters composition, so
    // the banner border keeps that first value while the screen stays composed.
    val isStoryBannerWatched = remember { GeneralSharedPreference.isStoryBannerWatched }

    // The refresh indicator follows state.isRefreshing, so it stops only when the view model
    // clears that flag.
    SwipeRefreshWithTopBarView(
        rememberSwipeRefreshState(state.isRefreshing),
        onRefresh = { viewModel.onSwipeToRefresh() },
        onNavigationUp = { listener?.onNavigationUp() },
        onLogoutPressed = { viewModel.onLogoutButtonClicked() }
    ) {
        // Background comes before padding in the modifier chain, so the gray fills the 16dp
        // padding area as well.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(colors.primary.gray8)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // A null profile simply shows no profile card.
            profile?.let { ProfileItemView(userProfile = it) }

            // For anonymous users the registration card replaces the location banner, the news
            // switch and all sections.
            if (state.isAnonymous) {
                // clip is applied before background, so the white fill takes the rounded 6dp
                // corners.
                AnonymousItemView(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(colors.base.white)
                ) {
                    viewModel.onRegistryBtnClicked()
                }
            } else {
                // The permission lambda is called on each recomposition, so the banner disappears
                // on the next recomposition after permission is granted. It shows only when
                // geoLocations is on and the permission is missing.
                if (!hasLocationPermissionGranted() && geoLocations) {
                    //GEO location tracking banner
                    LocationTrackingView(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .background(colors.base.white, RoundedCornerShape(6.dp))
                            .padding(16.dp)
                    ) {
                        // The analytics event is sent even when the listener is null.
                        GeolocationAnalytics.sendUserProfileGeolocationEnableClickEvent()
                        listener?.onSectionItemClicked("TAG_REQUEST_LOCATION_TRACKING")
                    }
                }

                // The switch appears only for driver-only users whose subscription data has
                // loaded.
                if (driverOnly && newsSubscriptionState != null) {
                    // Only the first subscription item drives the switch and its id.
                    val item = newsSubscriptionState.items.firstOrNull()
                    val isSubscribed = item?.isSubscribed ?: false
                    // The switch state is keyed on the subscription value, so a later change to
                    // newsSubscriptionState resets it. With no items, the switch starts off.
                    val isChecked = remember(isSubscribed) { mutableStateOf(isSubscribed) }

                    SwitchItemView(
                        label = stringResource(R.string.label_subscribe_to_news),
                        shape = RoundedCornerShape(6.dp),
                        checked = isChecked.value,
                        onClick = {
                            val id = item?.id ?: ""

                            isChecked.value = !isChecked.value
                            viewModel.onSubscribeChangeButtonChecked(id, isChecked.value)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.base.white)
                            .padding(16.dp)
                    )
                }

                if (sections.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.label_general),
                        modifier = Modifier.padding(top = 16.dp),
                        style = fonts.body2.copy(colors.primary.gray80)
                    )
                    // The return@forEach acts as continue and skips one section. For example, with
                    // driverOnly true and reports enabled, CONTACTS, CONTRACTS, COMPANY and
                    // SUBSCRIPTIONS are skipped while REPORTS still shows. With driverOnly false
                    // and reports disabled, only REPORTS is skipped.
                    sections.forEach { section ->
                        // Some sections are hidden for drivers or without business reports
                        val isRestrictedByContacts = section.name == "CONTACTS" && driverOnly
                        val isRestrictedByContracts = section.name == "CONTRACTS" && driverOnly
                        val isRestrictedByCompany = section.name == "COMPANY" && driverOnly
                        val isRestrictedBySubscriptions = section.name == "SUBSCRIPTIONS" && driverOnly
                        val isRestrictedByAnalytics = section.name == "REPORTS" && !reportsForMonopolyBusiness

                        if (isRestrictedByContacts || isRestrictedByContracts || isRestrictedByCompany
                                || isRestrictedBySubscriptions || isRestrictedByAnalytics
                        ) return@forEach

                        // No description is shown for these rows.
                        SectionItemView(
                            label = stringResource(section.stringResId),
                            description = "",
                            iconResId = section.iconResId,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    // The listener receives the enum constant's name as its tag,
                                    // the same strings the restriction checks above compare
                                    // against.
                                    listener?.onSectionItemClicked(section.name)
                                }
                                .background(colors.base.white)
                                .padding(16.dp)
                        )
                    }
                }
            }

            // banner
            if (state.isVisibleWhatsNewBannerView) {
                // The border marks the banner until the story banner has been watched, judged by
                // the value remembered at entry.
                WhatsNewBannerView(
                    paddingValues = PaddingValues(top = 8.dp),
                    showBorder = !isStoryBannerWatched
                ) {
                    // Like the location banner, this passes a fixed tag through the same listener
                    // callback as the sections.
                    listener?.onSectionItemClicked("TAG_WHATS_NEW")
                }
            }
            // Services
            if (platformServicesState != PlatformServicesState.Unavailable) {
                // Every services state except Unavailable shows this header, including loading and
                // error states handled by PlatformServicesView.
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(R.string.label_services),
                    style = fonts.body2.copy(colors.primary.gray80)
                )
                // The retry callback asks the view model to load the services again.
                PlatformServicesView(platformServicesState) { viewModel.onRepeatLoadServices() }
            }
            // The weighted spacer sits between the content and the version footer.
            Spacer(modifier = Modifier.weight(1f))
            // The footer is centred horizontally even though the column aligns its other children
            // to the start.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 8.dp),
                text = stringResource(R.string.label_application_version, appVersion),
                style = fonts.caption.copy(colors.primary.gray64)
            )
        }
    }
}
