/*
 * Supplies the channels checklist bottom sheet with navigation actions. Every function forwards
 * its arguments, in the same order, to the function of the same name on MainNavigationDirections
 * and returns that call's result. The class cannot be created, so all calls go through the
 * companion object. Nothing here holds state, and the calls need no particular order. The only
 * logic of its own is the default values, which decide what omitted arguments become before they
 * are passed on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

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
 * The private constructor keeps the class from being created, so the companion functions are the
 * only way in.
 */
class ChannelsChecklistBottomSheetFragmentDirections private constructor() {
    /**
     * No argument is changed on the way through. If a signature changes in
     * MainNavigationDirections, the matching function here stops compiling until it is updated to
     * match.
     */
    companion object {
        /**
         * This is the only action that declares NavDirections as its return type. When the caller
         * gives no period, null is forwarded.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Called with no argument, this forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE) =
            MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Called with no argument, this forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING) = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are required, and fromTrades defaults to false.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) =
            MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Only cargoId is required. For example, actionToCargoRequest("42") forwards ("42",
         * RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ) =
            MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * Both the result key and the sheet data are required and are forwarded in order.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest() = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization() = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must choose a value.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean) =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both arguments are optional, so a call with none forwards (null, false).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false) =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        /**
         * title and description are both plain Strings passed by position, so swapping them at the
         * call site still compiles.
         */
        fun actionToErrorBottomSheet(title: String, description: String) =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder() = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate() = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport() = MainNavigationDirections.actionGlobalToAppNotSupport()

        /**
         * The CargoError value is passed straight through.
         */
        fun actionToCargoError(errorType: CargoError) = MainNavigationDirections.actionToCargoError(errorType)

        /**
         * The result key and UserSubscriptionItem are forwarded as given, with no null allowed for
         * either.
         */
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem) =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet() = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        /**
         * isStartedFromBanner has no default and must be supplied.
         */
        fun actionToOnBoarding(isStartedFromBanner: Boolean) =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase() = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is none.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?) =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        /**
         * As with the operation details action, notificationId must be passed even when it is
         * null.
         */
        fun actionToCreateInvoice(contractId: String, notificationId: String?) =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId is nullable but must still be passed.
         */
        fun actionToMapFragment(pointId: String?) =
            MainNavigationDirections.actionToMapFragment(pointId)


        /**
         * Only startDestination and walletId lack defaults. accountType falls back to
         * AccountType.Unknown, and the last two fall back to null. Those two are passed by name,
         * so they reach the right parameters even though the first three go by position.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ) =
            MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods = availableMethods, transactionId = transactionId)

        fun actionToTruckRatingsFragment() =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment() =
            MainNavigationDirections.actionToMyFinancesFragment()


        /**
         * All four arguments are required, and versionStamp is forwarded as the same Joda DateTime
         * reference.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ) =
            MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)


        /**
         * Takes the same argument types as actionToSelectBottomSheet but forwards them to
         * actionToAuctionConfirmation.
         */
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
            MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)


        /**
         * The order here is cargoId, versionStamp, auctionId, which differs from actionToAuction.
         * Positional callers must follow this order.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String) =
            MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String) =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups() = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings() = MainNavigationDirections.actionToPushSettings()

        /**
         * The TabItem has no default and is forwarded as given.
         */
        fun actionToUserResources(tabItem: TabItem) =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest() =
            MainNavigationDirections.actionToRepairRequest()

        /**
         * requestId is required and is forwarded as given.
         */
        fun actionToRejectRequest(requestId: String) =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * The first four arguments are required, with resultKey fourth, and
         * isSuggestResourcesAvailable defaults to false.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false) =
            MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)


        /**
         * If id is omitted, the literal "cargoRequestVerificationScreenData" is forwarded. Any
         * other string replaces it.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ) = MainNavigationDirections.actionToCargoRequestVerification(id)

        /**
         * Like the error bottom sheet, this takes two positional Strings, title first and then
         * description.
         */
        fun actionToBonusesError(title: String, description: String) =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * If id is omitted, the literal "foundRequestsData" is forwarded.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ) = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters may be omitted, in which case null is forwarded.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null) =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * If id is omitted, the literal "sitesSelectionScreenData" is forwarded.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData") =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both requestId and the ChatScreenMode are required.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode) =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        /**
         * The PlannedArrivalTimeData is forwarded as one object.
         */
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String) =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * title defaults to null and isPaymentCompleted to false. All five arguments are passed by
         * name, so contractId and correlationId, both Strings, cannot trade places if the shared
         * factory reorders its parameters.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ) = MainNavigationDirections.actionToReplenishmentFragment(
            contractId = contractId,
            correlationId = correlationId,
            replenishmentType = replenishmentType,
            title = title,
            isPaymentCompleted = isPaymentCompleted
        )

        /**
         * The arguments are passed by name, so the two Strings url and contractId cannot be
         * swapped by position.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ) = MainNavigationDirections.actionToWebAcquiringFragment(
            url = url,
            contractId = contractId,
            replenishmentType = replenishmentType
        )
    }
}
