/*
 * Lists the navigation actions that can start from the operation details screen. Each companion
 * function passes its arguments, in the same order, to the function of the same name on
 * MainNavigationDirections and returns the NavDirections it gets back. The private constructor
 * means the class is never instantiated, so the companion functions are the only entry point.
 * Every argument is forwarded explicitly, so the default values declared here are the ones callers
 * get when they omit an argument, whatever defaults MainNavigationDirections itself may have.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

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

class OperationDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * Omitting period forwards null.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
                MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Calling with no argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections =
                MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Calling with no argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber must always be given, while fromTrades falls back to false.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
                MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Only cargoId is required. A call like actionToCargoRequest("7") forwards
         * RequestType.Simple and a null cargoFullInfo.
         */
        fun actionToCargoRequest(
                cargoId: String,
                requestType: RequestType = RequestType.Simple,
                cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is passed through unchanged, so the screen it opens receives exactly the
         * caller's key.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller has to choose the flag
         * explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments, this forwards a null subscriptionId and toTrades set to false.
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

        /**
         * The CargoError value is forwarded as given, with no mapping in between.
         */
        fun actionToCargoError(errorType: CargoError): NavDirections =
                MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
                resultKey: String,
                userSubscriptionItem: UserSubscriptionItem
        ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        /**
         * Forwards the result key and the dialog data unchanged.
         */
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
                MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * Leads to an operation details screen again, with the same two values that
         * OperationDetailsFragmentArgs holds. notificationId is nullable but has no default, so
         * callers must pass it even when it is null.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        /**
         * contractId is required, while notificationId is nullable with no default, the same as
         * for operation details.
         */
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId may be null and has no default, so callers still have to pass it.
         */
        fun actionToMapFragment(pointId: String?): NavDirections =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable but has no default, so it must always be passed. walletId
         * is required. If the rest are omitted, they forward AccountType.Unknown, a null
         * availableMethods array and a null transactionId. The forward is positional, so
         * reordering these parameters also requires reordering the call.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required. versionStamp is a Joda DateTime and is forwarded as is.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        /**
         * Takes the same pair of arguments as actionToSelectBottomSheet but routes to a different
         * action.
         */
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The argument order here is cargoId, versionStamp, auctionId, which differs from
         * actionToAuction. Callers must match this order.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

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
         * Four arguments are required. If isSuggestResourcesAvailable is omitted, it forwards
         * false.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
            contractId,
            cargoId,
            catalog,
            resultKey,
            isSuggestResourcesAvailable,
        )

        /**
         * id defaults to a fixed literal, so every caller that omits it forwards the same string.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * Also uses a fixed literal as the default id, so callers that omit it share one value.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * Omitting filters forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * Like the two actions above, the default id is a fixed literal.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both the request id and the ChatScreenMode are required.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        /**
         * The PlannedArrivalTimeData object is forwarded unchanged.
         */
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        /**
         * Only a contractId is needed to open the replenishment selection.
         */
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. If omitted, title forwards
         * null and isPaymentCompleted forwards false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
            contractId,
            correlationId,
            replenishmentType,
            title,
            isPaymentCompleted,
        )

        /**
         * None of the three arguments has a default, so a caller must supply the url, the
         * contractId and the ReplenishmentType every time.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
            url,
            contractId,
            replenishmentType,
        )
    }
}
