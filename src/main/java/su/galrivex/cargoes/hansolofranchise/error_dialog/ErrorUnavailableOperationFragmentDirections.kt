/*
 * Exposes the navigation actions reachable from the unavailable-operation dialog. Each action is a
 * one-line function that forwards its arguments by name to the same-named function of
 * MainNavigationDirections and returns that NavDirections, which is the type
 * NavController.navigate accepts. Nothing is stored, and the functions need no call order.
 * Defaults declared here, such as TransportationsType.ACTIVE or the fixed id strings, are always
 * passed on explicitly. A caller that omits an argument therefore gets this file's default, never
 * one that MainNavigationDirections might declare.
 */
package su.galrivex.cargoes.hansolofranchise.error_dialog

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
 * The private constructor prevents instances, so actions are reached only through the companion,
 * as in ErrorUnavailableOperationFragmentDirections.actionToShowCase().
 */
class ErrorUnavailableOperationFragmentDirections private constructor() {
  companion object {
    /**
     * Omitting period forwards period = null, while type must always be given.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type = type, period = period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument, this forwards transportationsType = TransportationsType.ACTIVE.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType = transportationsType)

    /**
     * With no argument, this forwards tripsType = TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType = tripsType)

    /**
     * cargoId and orderNumber are required, and fromTrades falls back to false.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId = cargoId, orderNumber =
        orderNumber, fromTrades = fromTrades)

    /**
     * actionToCargoRequest("c1") forwards requestType = RequestType.Simple and cargoFullInfo =
     * null.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId = cargoId, requestType
        = requestType, cargoFullInfo = cargoFullInfo)

    /**
     * Both arguments are required and are passed through unchanged.
     */
    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey = resultKey,
        selectBottomSheetData = selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must choose true or false.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError =
        needExplainForbiddenError)

    /**
     * Both parameters are optional, so actionToSearch() forwards subscriptionId = null and
     * toTrades = false.
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId = subscriptionId,
        toTrades = toTrades)

    /**
     * title and description are non-null and have no defaults.
     */
    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title = title, description = description)

    public fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    /**
     * The given CargoError is forwarded under the name errorType.
     */
    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType = errorType)

    /**
     * Takes a result key and a UserSubscriptionItem, with no defaults.
     */
    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey = resultKey,
        userSubscriptionItem = userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The HelpHintData argument is forwarded as helpHintDialogData.
     */
    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey = resultKey,
        helpHintDialogData = helpHintDialogData)

    /**
     * isStartedFromBanner has no default and must be given on every call.
     */
    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner = isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so a caller without one must pass null
     * explicitly.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId =
        transactionId, notificationId = notificationId)

    /**
     * As with actionToOperationDetails, notificationId is nullable yet still required.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId = contractId, notificationId =
        notificationId)

    /**
     * pointId accepts null, but the caller must still pass it.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId = pointId)

    /**
     * startDestination is nullable without a default, and walletId is required.
     * actionToSingleAccount(null, "w") forwards accountType = AccountType.Unknown,
     * availableMethods = null and transactionId = null.
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination =
        startDestination, walletId = walletId, accountType = accountType, availableMethods =
        availableMethods, transactionId = transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four arguments are required, and versionStamp is a Joda DateTime.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId = cargoId, contractId =
        contractId, auctionId = auctionId, versionStamp = versionStamp)

    /**
     * This has the same signature as actionToSelectBottomSheet but forwards to a different
     * MainNavigationDirections action.
     */
    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey = resultKey,
        selectBottomSheetData = selectBottomSheetData)

    /**
     * The parameter order here (cargoId, versionStamp, auctionId) differs from actionToAuction.
     * Named forwarding keeps each value mapped to the right argument.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId = cargoId,
        versionStamp = versionStamp, auctionId = auctionId)

    /**
     * A single required id is forwarded unchanged.
     */
    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id = id)

    public fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    /**
     * The TabItem is required and is forwarded as tabItem.
     */
    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem = tabItem)

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    /**
     * requestId is required and has no default.
     */
    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId = requestId)

    /**
     * Four arguments are required, and isSuggestResourcesAvailable falls back to false.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId = contractId,
        cargoId = cargoId, catalog = catalog, resultKey = resultKey, isSuggestResourcesAvailable =
        isSuggestResourcesAvailable)

    /**
     * Without an argument, this forwards the fixed id "cargoRequestVerificationScreenData".
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id = id)

    /**
     * This has the same two required strings as actionToErrorBottomSheet but targets a different
     * action.
     */
    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title = title, description = description)

    /**
     * Without an argument, this forwards the fixed id "foundRequestsData".
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id = id)

    /**
     * actionToLoadRequestFragment() forwards filters = null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters = filters)

    /**
     * Without an argument, this forwards the fixed id "sitesSelectionScreenData".
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id = id)

    /**
     * Both requestId and the ChatScreenMode are required.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId = requestId, mode = mode)

    /**
     * The backticks only quote the identifier data, which is forwarded under the same name.
     */
    public fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data = data)

    /**
     * contractId is required and is forwarded unchanged.
     */
    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId = contractId)

    /**
     * contractId, correlationId and replenishmentType are required. When omitted, title falls back
     * to null and isPaymentCompleted to false.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId =
        contractId, correlationId = correlationId, replenishmentType = replenishmentType, title =
        title, isPaymentCompleted = isPaymentCompleted)

    /**
     * url, contractId and replenishmentType are all required, and none of them has a default.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url = url, contractId =
        contractId, replenishmentType = replenishmentType)
  }
}
