/*
 * Provides the navigation actions available from the preloaded catalog selection screen. Each
 * action is a thin pass-through that returns the NavDirections built by MainNavigationDirections
 * for the action of the same name. Nothing is stored: the class cannot be instantiated, and only
 * its companion functions are called. Every function forwards its parameters by position and
 * unchanged, so the default values declared here are the ones callers get, whatever defaults
 * MainNavigationDirections declares.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import androidx.navigation.NavDirections

import org.joda.time.DateTime
import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The private constructor leaves the companion object as the only entry point, so there is no
 * per-instance state.
 */
class PreloadedCatalogSelectionFragmentDirections private constructor() {
    /**
     * Each function returns exactly what the matching MainNavigationDirections call returns, with
     * no extra arguments or checks. Adding a destination means adding one forwarding function that
     * keeps the same parameter order.
     */
    companion object {
        /**
         * period is nullable and defaults to null, and it reaches the rating action unchanged.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null
        ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * With no argument the ACTIVE type is used, so actionToTransportations() is the same as
         * actionToTransportations(TransportationsType.ACTIVE).
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * With no argument the EXECUTING type is forwarded.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * Both id strings are required and are forwarded in the order cargoId, orderNumber, and
         * fromTrades defaults to false.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * requestType defaults to RequestType.Simple and cargoFullInfo to null. A caller that
         * gives only a cargo id therefore forwards (cargoId, RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections =
            MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is forwarded next to the sheet data unchanged. actionToAuctionConfirmation has
         * the same parameter shape.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional: actionToSearch() forwards (null, false), while
         * actionToSearch(toTrades = true) forwards (null, true).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections =
            MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
            MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections =
            MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ): NavDirections =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData
        ): NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass it explicitly, even
         * when it is null.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId lack defaults, and startDestination may be null. The
         * other three default to AccountType.Unknown, null and null, so
         * actionToSingleAccount(null, "w") forwards (null, "w", AccountType.Unknown, null, null).
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections =
            MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four values are required. contractId and auctionId are both String, so swapping them
         * still compiles, and they are forwarded in exactly this order with versionStamp last.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections =
            MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections =
            MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * Unlike actionToAuction, this takes versionStamp between cargoId and auctionId, and it
         * forwards that order unchanged.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections =
            MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable is the only optional parameter and defaults to false.
         * resultKey comes fourth, after the catalog.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections =
            MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * The default id is a fixed string key that is forwarded when no argument is given;
         * passing another string forwards that string instead.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * This follows the same pattern as the verification action: a fixed default key, which any
         * explicit id replaces.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, and the null is forwarded as-is.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null
        ): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * A fixed default key is used unless the caller supplies another id.
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData"
        ): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData
        ): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required, while title defaults to
         * null and isPaymentCompleted to false. A call with only the three required values
         * forwards (contractId, correlationId, replenishmentType, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * All three parameters are required and are forwarded in the same order, url first.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
