/*
 * Provides navigation actions as companion functions that need no instance. Each function passes
 * its arguments to the function of the same name on MainNavigationDirections, unchanged and in the
 * same order, and returns the NavDirections it gets back. Nothing here keeps state, checks or
 * converts arguments. Destinations and argument handling are therefore decided by
 * MainNavigationDirections. The only logic this file adds is the default values on some
 * parameters, which callers may leave out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.showcase_dialog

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
 * The private constructor prevents instances, so every use goes through the companion, as in
 * ShowCaseDialogDirections.actionToShowCase().
 */
class ShowCaseDialogDirections private constructor() {
    companion object {
        /**
         * period defaults to null, so a call that passes only a RatingType forwards (type, null).
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)
        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
        /**
         * If the argument is left out, this forwards TransportationsType.ACTIVE. actionToTrips on
         * the next line does the same with TripsType.EXECUTING.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)
        /**
         * fromTrades is false unless the caller sets it. For example, actionToCargo(id, number)
         * forwards (id, number, false).
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
        /**
         * If only cargoId is given, this forwards RequestType.Simple and a null CargoFullInfo.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()
        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
        /**
         * Both parameters are optional, so actionToSearch() forwards (null, false).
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
         * notificationId accepts null but has no default, so callers must pass null explicitly.
         * actionToCreateInvoice and actionToMapFragment have the same kind of nullable parameter
         * without a default.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
        fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)
        /**
         * Only startDestination and walletId have no defaults, and startDestination may still be
         * null. If only those two are given, accountType becomes AccountType.Unknown, and
         * availableMethods and transactionId are null.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = AccountType.Unknown, availableMethods: Array<String>? = null, transactionId: String? = null): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)
        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()
        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()
        /**
         * actionToCargoChangesReject below takes the same cargoId, versionStamp and auctionId, but
         * in a different order (auctionId last). Positional calls must follow each signature, or
         * the strings are swapped with no compile error.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
        /**
         * This has the same signature as actionToSelectBottomSheet but forwards to a different
         * MainNavigationDirections action.
         */
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)
        fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)
        fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()
        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()
        fun actionToUserResources(tabItem: TabItem): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)
        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()
        fun actionToRejectRequest(requestId: String): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)
        /**
         * isSuggestResourcesAvailable is the only parameter with a default and is false unless
         * set. The other four, including resultKey, are required.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)
        /**
         * id defaults to a fixed string literal. actionToFoundRequestsFragment and
         * actionToSitesSelectionFragment each do the same with their own literal. A call with no
         * argument therefore forwards that literal every time.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)
        fun actionToBonusesError(title: String, description: String): NavDirections = MainNavigationDirections.actionToBonusesError(title, description)
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)
        /**
         * filters defaults to null, so actionToLoadRequestFragment() forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        /**
         * Three arguments are required, while title defaults to null and isPaymentCompleted to
         * false. For example, actionToReplenishmentFragment(c, id, type) forwards (c, id, type,
         * null, false).
         */
        fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)
        /**
         * No parameter has a default, and the url string is forwarded as given without any parsing
         * here.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
