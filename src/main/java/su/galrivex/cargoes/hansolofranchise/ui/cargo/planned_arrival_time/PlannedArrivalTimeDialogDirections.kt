/*
 * Lists the navigation actions that can start from the planned-arrival-time dialog. Each method
 * passes its arguments on unchanged to the same-named method of MainNavigationDirections and
 * returns the NavDirections that method builds. The private constructor means the companion object
 * is the only way in. Any defaults declared here are applied before the call is forwarded, and
 * every argument is then passed explicitly. So only the defaults written in this file take effect,
 * and MainNavigationDirections' own defaults never do through these calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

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

class PlannedArrivalTimeDialogDirections private constructor() {
    companion object {
        /**
         * The period is nullable and defaults to null, so actionToRateApp(type) forwards (type,
         * null).
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Called with no argument, this forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Called with no argument, this forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false, so actionToCargo(id, number) forwards (id, number, false).
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Only cargoId is required. The request type falls back to RequestType.Simple and
         * cargoFullInfo to null.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is forwarded alongside the sheet data. The caller must use the same key to
         * pick up whatever result that destination returns.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments this forwards (null, false). The two parameters can be set
         * independently by name.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is none. The same holds for actionToCreateInvoice and actionToMapFragment.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable and has no default. accountType defaults to
         * AccountType.Unknown. availableMethods and transactionId default to null. The array
         * reference is passed on as given.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null, transactionId: String? = null): NavDirections =
            MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four values are required and are forwarded in the same order: cargo, contract,
         * auction, version stamp.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        /**
         * This takes the same parameter types as actionToSelectBottomSheet but forwards to a
         * different action.
         */
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * Here auctionId comes after versionStamp, unlike in actionToAuction, so callers that pass
         * arguments by position must keep this order.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * The first four values are required. isSuggestResourcesAvailable defaults to false.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false): NavDirections =
            MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * The id defaults to the fixed string "cargoRequestVerificationScreenData", which is
         * forwarded as is when the caller gives none.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * With no argument this forwards the fixed id "foundRequestsData".
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null when the caller gives none.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * With no argument this forwards the fixed id "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        /**
         * The data parameter has the same type that PlannedArrivalTimeDialogArgs carries. Its
         * class must implement Parcelable or Serializable, or reading the arguments on the other
         * side throws.
         */
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a three-argument call forwards (contractId,
         * correlationId, replenishmentType, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
            contractId,
            correlationId,
            replenishmentType,
            title,
            isPaymentCompleted
        )

        /**
         * All three values are required and forwarded in order. None has a default.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType) : NavDirections =
            MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
