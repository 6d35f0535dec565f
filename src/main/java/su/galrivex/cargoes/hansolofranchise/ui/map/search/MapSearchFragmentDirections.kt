/*
 * Offers navigation actions for the map search screen by forwarding each call to the matching
 * function of MainNavigationDirections, with its arguments unchanged and in the same order. The
 * class cannot be instantiated, so callers use the companion functions directly. Each function's
 * return type is inferred from the forwarded call, so changing a signature in
 * MainNavigationDirections changes it here too. The only logic of its own is the default argument
 * values, which are filled in here before forwarding when a caller omits them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.search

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
 * The private constructor leaves only the companion functions usable; no state is stored and
 * nothing is shared between calls.
 */
class MapSearchFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting period forwards null explicitly, so any default declared on the
         * MainNavigationDirections side is not used.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null) = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * With no argument the ACTIVE transportations type is forwarded; actionToTrips below
         * likewise forwards EXECUTING when called with no argument.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE) = MainNavigationDirections.actionToTransportations(transportationsType)

        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING) = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false, so a plain call forwards false; callers arriving from
         * trades must pass true themselves.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * A plain call with only cargoId forwards RequestType.Simple and a null CargoFullInfo.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest() = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization() = MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean) = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional: actionToSearch() forwards (null, false), while
         * actionToSearch("id", true) forwards both values unchanged.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false,
        ) = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        /**
         * Title and description are both Strings passed by position, so swapping them still
         * compiles; actionToBonusesError takes the same pair in the same order.
         */
        fun actionToErrorBottomSheet(title: String, description: String) = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder() = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate() = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport() = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError) = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem) = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet() = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean) = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase() = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is none; actionToCreateInvoice works the same way.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?) = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?) = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId is nullable with no default, so a caller with no point must still pass null.
         */
        fun actionToMapFragment(pointId: String?) = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId are required. accountType defaults to
         * AccountType.Unknown, and availableMethods and transactionId default to null. All five
         * arguments are forwarded by position in declaration order.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ) =
            MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment() = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment() = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * The three ids are all Strings, so reordering them still compiles; keep the forwarded
         * order cargoId, contractId, auctionId. Note that actionToCargoChangesReject puts
         * versionStamp before auctionId.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime) = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData) = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String) = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String) = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups() = MainNavigationDirections.actionToNotificationsGroups()
        fun actionToPushSettings() = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem) = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest() = MainNavigationDirections.actionToRepairRequest()
        fun actionToRejectRequest(requestId: String) = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable defaults to false. The four required arguments include three
         * Strings, all forwarded by declaration order, so a reorder would compile but mix up the
         * ids.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ) = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * id defaults to a fixed key string that is forwarded unchanged;
         * actionToFoundRequestsFragment and actionToSitesSelectionFragment follow the same pattern
         * with their own keys.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData") = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String) = MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(id: String = "foundRequestsData") = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * Omitting filters forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null) = MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData") = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode) = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)


        fun actionToReplenishmentSelectionDialog(contractId: String) = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so callers must pass true explicitly to signal a completed
         * payment.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ) = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required here, with no defaults, unlike
         * actionToReplenishmentFragment.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType) = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)

    }
}
