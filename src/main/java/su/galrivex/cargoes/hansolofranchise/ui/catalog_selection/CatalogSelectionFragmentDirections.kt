/*
 * Exposes, for the catalog selection screen, a fixed set of navigation actions that each return a
 * NavDirections built by the same-named function on MainNavigationDirections. No function here
 * holds state or branches; each forwards its arguments unchanged and in the declared order. The
 * only logic of its own is the default values it fills in when a caller omits an argument. Each
 * function returns the object without navigating. Both layers take positional parameters, so
 * changing a signature here or in MainNavigationDirections means keeping the two orders in step.
 */
package su.galrivex.cargoes.hansolofranchise.ui.catalog_selection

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
 * The private constructor means the class is never instantiated; every action is reached through
 * the companion, for example CatalogSelectionFragmentDirections.actionToTrips().
 */
class CatalogSelectionFragmentDirections private constructor() {
    companion object {

        /**
         * Period may be null and is null by default, so actionToRateApp(type) forwards exactly
         * (type, null) to MainNavigationDirections.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
            MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Defaults are resolved here before forwarding: actionToTransportations() passes
         * TransportationsType.ACTIVE, and actionToTrips() below likewise passes
         * TripsType.EXECUTING.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections =
            MainNavigationDirections.actionToTransportations(transportationsType)

        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * Only fromTrades has a default. cargoId and orderNumber are both plain Strings and
         * positional, so swapping them at a call site still compiles but forwards them to the
         * wrong parameters.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * With only an id, this forwards RequestType.Simple and a null CargoFullInfo; a non-null
         * cargoFullInfo is forwarded as given.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is forwarded untouched alongside the sheet data; actionToAuctionConfirmation
         * below takes the same pair of types.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must choose it explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both arguments are optional: actionToSearch() forwards (null, false), while
         * actionToSearch(toTrades = true) needs the named form to skip subscriptionId.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must still pass null
         * explicitly; actionToCreateInvoice below follows the same rule.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId is nullable with no default, so a call without a point must be written as
         * actionToMapFragment(null).
         */
        fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId is required to be non-null. startDestination must be given even when null,
         * while accountType falls back to AccountType.Unknown and the last two parameters fall
         * back to null. Named arguments are the practical way to set transactionId without also
         * listing availableMethods.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(
            startDestination,
            walletId,
            accountType,
            availableMethods,
            transactionId
        )

        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All three ids are positional Strings followed by the version stamp; the order is
         * cargoId, contractId, auctionId.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction, so auctionId
         * goes last.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections =
            MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
            MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
            MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable defaults to false; the four other arguments are required and
         * are forwarded in the order shown.
         */
        fun actionToCatalogSelection(
            contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
            contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable
        )

        /**
         * A call with no argument forwards the fixed string shown as the default id;
         * actionToFoundRequestsFragment and actionToSitesSelectionFragment below do the same with
         * their own fixed strings.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * A null filters value, the default, is forwarded as null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        /**
         * correlationId and replenishmentType are required; title defaults to null and
         * isPaymentCompleted to false, and each is forwarded in the order shown.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
            contractId, correlationId, replenishmentType, title, isPaymentCompleted
        )
        /**
         * Takes no defaults; url, contractId and replenishmentType are all required and forwarded
         * in that order.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
            url, contractId, replenishmentType
        )
    }
}
