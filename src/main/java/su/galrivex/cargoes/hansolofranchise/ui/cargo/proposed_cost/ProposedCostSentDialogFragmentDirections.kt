/*
 * Provides this dialog's navigation actions as factory calls. Each call forwards its arguments
 * unchanged, in the same order, to the same-named function of MainNavigationDirections and returns
 * the NavDirections it gets back. Callers reach the calls through the companion object, because
 * the class cannot be instantiated. The only logic added here is Kotlin default parameter values,
 * which fill in arguments a caller leaves out before the forward happens. No state is held, so the
 * calls may be made in any order and any number of times.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.proposed_cost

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
 * The private constructor blocks instances, so every use goes through the companion object members
 * below.
 */
class ProposedCostSentDialogFragmentDirections private constructor() {
  companion object {
    /**
     * Period defaults to null, so actionToRateApp(type) forwards (type, null), while a supplied
     * Period is handed through untouched.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Calling actionToTransportations() with no argument forwards TransportationsType.ACTIVE
     * explicitly; any other value from the caller replaces it.
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Likewise, actionToTrips() forwards TripsType.EXECUTING when the caller gives no TripsType.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false. cargoId and orderNumber are required and are passed as given,
     * with no check here for empty strings.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only cargoId given, the call forwards (cargoId, RequestType.Simple, null). A caller
     * that already holds a CargoFullInfo can pass it as the third argument.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is forwarded as is together with the sheet data. No key is generated here, so the
     * caller decides its value.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * The flag has no default, so every dashboard navigation made through this function must state
     * explicitly whether the forbidden error needs explaining.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional. For example, actionToSearch() forwards (null, false), while
     * actionToSearch("abc") forwards ("abc", false).
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections =
        MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so a caller without a notification must pass
     * null explicitly; actionToCreateInvoice below follows the same rule.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId must be given. accountType falls back to
     * AccountType.Unknown, and availableMethods and transactionId fall back to null. For example,
     * actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown, null, null).
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections =
        MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
            availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four arguments are required, including the DateTime versionStamp, which is forwarded
     * without conversion.
     */
    fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime):
        NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The argument order here is cargoId, versionStamp, auctionId, unlike actionToAuction, where
     * auctionId comes before versionStamp. The forward keeps this order, so positional callers
     * must follow it.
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
     * isSuggestResourcesAvailable is the only optional argument and defaults to false. The other
     * four arguments, including resultKey, are forwarded as given.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * The id defaults to the literal "cargoRequestVerificationScreenData", so a call with no
     * arguments forwards that string. actionToFoundRequestsFragment and
     * actionToSitesSelectionFragment use the same default-key pattern with their own literals.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, and that null is forwarded as is when no CargosFilters is
     * supplied.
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
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, so actionToReplenishmentFragment("c", "r", type) forwards ("c",
     * "r", type, null, false).
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * All three arguments are required. The url string is forwarded unchanged, with no parsing or
     * validation in this function.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
