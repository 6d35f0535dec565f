/*
 * Turns one DashboardElementsData snapshot into the ordered list of dashboard cards. generate
 * calls one builder per card in a fixed order and drops the nulls. Each builder first checks
 * feature flags on elementsData. Most builders then check the stored per-element visibility
 * through isElementVisible. Each wraps its payload through the private DashboardElement adapter at
 * the bottom of the file. Nothing is cached: every generate call rereads the flags, the settings
 * store and the location state, and makes new keys.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsStore
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TruckRatingData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.AccountBalanceData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.SingleAccountItemData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TransportationsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.TripsData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElement
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import java.util.UUID

/**
 * Keeps no state besides elementsData, so two generate calls on the same data differ only in keys,
 * stored settings and location state read at call time.
 */
class DashboardElementsGenerator(
        private val elementsData: DashboardElementsData,
) {

    /**
     * The order of these calls is the order of the result, and an element whose builder returns
     * null leaves no gap. For example, with only isViewDriverDashboard set and no stored settings,
     * the result is trips, call us and mail us.
     */
    fun generate() = listOfNotNull(
            createLocationTrackingElement(),
            createMultiServiceBannerElement(),
            createMultiServiceAppElement(),
            createMyFinancesElement(),
            createMonoAccountElement(),
            createTruckRatingsElement(),
            createTransportationsElement(),
            createTripsElement(),
            createMapServicesElement(),
            createMyParkElement(),
            createCallUsElement(),
            createMailUsElement(),
    )

    /**
     * Makes a new random UUID on every call, so a card gets a different key each time generate
     * runs, even when its data has not changed.
     */
    private fun getLazyKey() = UUID.randomUUID().toString()

    private fun createMultiServiceBannerElement(): DashboardElement? {
        // Only this flag decides the banner; stored visibility settings are not consulted, so a
        // user setting cannot hide it.
        if (!elementsData.isMarketingMultiServiceMay2025) return null
        val elementName = DashboardElementName.MULTISERVICE_BANNER
        return DashboardElement(
                lazyKey = getLazyKey(),
                uiTag = elementName,
                titleResId = getString(R.string.label_multiservice_banner),
                drawableId = R.drawable.img_multiservice_banner,
                uiData = Unit,
        )
    }

    private fun createMultiServiceAppElement(): DashboardElement? {
        // Like the banner, this card is shown whenever its flag is set, whatever the stored
        // settings say.
        if (!elementsData.isViewMultiServiceApp) return null
        val elementName = DashboardElementName.MULTISERVICE_APP
        return DashboardElement(
                lazyKey = getLazyKey(),
                uiTag = elementName,
                titleResId = getString(R.string.title_application),
                descriptionResId = getString(R.string.title_multiservice),
                drawableId = R.drawable.ic_multiservice_app,
                uiData = Unit,
        )
    }

    private fun createLocationTrackingElement(): DashboardElement? {
        // Appears only when geolocation is enabled as a feature but LocationUtils reports that
        // location cannot be tracked, so it works as a warning. It is gone on the next generate
        // once tracking is possible. Stored settings are not checked.
        if (elementsData.isGeolocation && !LocationUtils.isLocationCanTracked()) {
            val elementName = DashboardElementName.LOCATION_TRACKING
            return DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.title_geolocation_services_disabled),
                    drawableId = R.drawable.ic_new_geolocation,
                    uiData = Unit,
            )
        }
        return null
    }

    private fun createMyFinancesElement(): DashboardElement? {
        // Business accounts can get this card and never the mono account card, because
        // createMonoAccountElement returns null whenever isBusinessAccountView is true.
        if (!elementsData.isBusinessAccountView) return null
        val elementName = DashboardElementName.MY_FINANCES
        // takeIf keeps the name only when its stored setting allows it, so a hidden element yields
        // null here and the card is dropped from the list.
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.title_my_finances),
                    uiData = SingleAccountItemData(
                            wallet = elementsData.wallet,
                            isLoading = elementsData.isWalletLoading,
                            isError = elementsData.isWalletError,
                    )
            )
        }
    }

    private fun createMonoAccountElement(): DashboardElement? {
        // Needs a non-business account with balance viewing. For example, isBusinessAccountView
        // false with isViewBalance true passes on to the settings check, while false with false
        // returns null at once.
        if (elementsData.isBusinessAccountView || !elementsData.isViewBalance) return null
        val elementName = DashboardElementName.MONO_ACCOUNT
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.label_account_details),
                    uiData = AccountBalanceData(
                            accountBalances = elementsData.accountBalances,
                            isCreatePaymentInvoice = elementsData.isCreatePaymentInvoice,
                            isLoading = elementsData.isAccountBalancesLoading,
                            isError = elementsData.isAccountBalancesError,
                    )
            )
        }
    }

    private fun createTruckRatingsElement(): DashboardElement? {
        if (!elementsData.isViewTruckRatings) return null
        // The rating payload is built before the visibility check and reads only the first truck's
        // rating. A null truckRatings, or an empty trucks list, gives empty strings rather than
        // null.
        val truckRatingsData = elementsData.run {
            TruckRatingData(
                    isLoading = isTruckRatingLoading,
                    isError = isTruckRatingError,
                    title = truckRatings?.title.orEmpty(),
                    description = truckRatings?.description.orEmpty(),
                    rating = truckRatings?.trucks?.firstOrNull()?.rating.orEmpty()
            )
        }
        // When the stored setting hides this card, the payload built above is simply discarded.
        val elementName = DashboardElementName.TRUCK_RATINGS
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    uiData = truckRatingsData,
            )
        }
    }

    private fun createTransportationsElement(): DashboardElement? {
        // Transportations and trips read the same loading, error and completed-orders flags, so
        // when both are enabled they always show the same state.
        if (!elementsData.isViewCarrierDashboard) return null
        val elementName = DashboardElementName.TRANSPORTATIONS
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.title_my_transportations),
                    uiData = TransportationsData(
                            isLoading = elementsData.isDashboardLoading,
                            isError = elementsData.isDashboardError,
                            hasCompletedOrders = elementsData.hasCompletedOrders,
                            transportations = elementsData.transportations,
                    )
            )
        }
    }

    private fun createTripsElement(): DashboardElement? {
        // Gated by the driver dashboard flag, not the carrier flag used for transportations, so a
        // user with both flags gets both cards.
        if (!elementsData.isViewDriverDashboard) return null
        val elementName = DashboardElementName.TRIPS
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.title_my_trips),
                    uiData = TripsData(
                            isLoading = elementsData.isDashboardLoading,
                            isError = elementsData.isDashboardError,
                            hasCompletedOrders = elementsData.hasCompletedOrders,
                            trips = elementsData.trips,
                    )
            )
        }
    }

    private fun createMapServicesElement(): DashboardElement? {
        if (!elementsData.isViewPointOfSalesMap) return null

        val elementName = DashboardElementName.MAP_SERVICES
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    isSelected = false,
                    titleResId = getString(R.string.label_map),
                    drawableId = R.drawable.ic_map,
                    uiData = Unit,
            )
        }
    }

    private fun createMyParkElement(): DashboardElement? {
        if (!elementsData.isTransportResources) return null
        val elementName = DashboardElementName.MY_PARK
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    isSelected = false,
                    titleResId = getString(R.string.title_my_park),
                    drawableId = R.drawable.ic_my_park,
                    uiData = Unit,
            )
        }
    }

    private fun createCallUsElement(): DashboardElement? {
        // No feature flag gates this card, so with no stored setting it is always shown; only a
        // stored setting with isVisible false removes it.
        val elementName = DashboardElementName.CALL_US
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    descriptionResId = getString(R.string.description_24_hours_support),
                    drawableId = R.drawable.ic_ringing_phone,
                    uiData = Unit,
            )
        }
    }

    private fun createMailUsElement() : DashboardElement? {
        // Gated the same way as call us; the 8.dp start margin becomes itemStartPadding, the only
        // nonzero padding any builder here sets.
        val elementName = DashboardElementName.MAIL_US
        return elementName.takeIf(::isElementVisible)?.let {
            DashboardElement(
                    lazyKey = getLazyKey(),
                    uiTag = elementName,
                    titleResId = getString(R.string.title_service_support),
                    descriptionResId = getString(R.string.title_report_a_problem),
                    drawableId = R.drawable.ic_mail,
                    startMargin = 8.dp,
                    uiData = Unit,
            )
        }
    }

    // Elements without stored settings are shown by default
    private fun isElementVisible(elementName: DashboardElementName): Boolean {
        // The store is asked on every builder call, so a visibility change saved between two
        // generate calls shows up on the second one.
        return DashboardSettingsStore.getElementSettings(elementName)?.isVisible ?: true
    }
}

// The builders above name DashboardElement's fields differently; this maps them (isSelected is the
// full-line flag).
private fun DashboardElement(
        lazyKey: String,
        uiTag: DashboardElementName,
        titleResId: String? = null,
        descriptionResId: String? = null,
        drawableId: Int? = null,
        isSelected: Boolean = true,
        startMargin: Dp = 0.dp,
        uiData: Any,
) = DashboardElement(
        elementKey = lazyKey,
        elementName = uiTag,
        itemFullLine = isSelected,
        itemStartPadding = startMargin,
        title = titleResId,
        description = descriptionResId,
        iconRes = drawableId,
        data = uiData,
)
