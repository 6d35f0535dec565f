/*
 * Supplies a fixed set of navigation actions, each a companion function that passes its arguments
 * unchanged and in the same order to the same-named function of MainNavigationDirections and
 * returns the NavDirections that function builds. The class holds no state and needs no call
 * order. Every default value declared here is filled in before forwarding, because each call
 * passes every argument explicitly. A caller that omits an argument therefore sends the value
 * written in this file, not any default declared on MainNavigationDirections.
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
 * The private constructor blocks instances, so these functions are reached only through the class
 * name, for example ProposedCostInfoDialogDirections.actionToTrips().
 */
class ProposedCostInfoDialogDirections private constructor() {
  public companion object {
    /**
     * period defaults to null, so actionToRateApp(type) forwards (type, null).
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument the forwarded type is TransportationsType.ACTIVE.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * With no argument the forwarded type is TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required, and fromTrades is false unless the caller sets it.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Only cargoId is required. actionToCargoRequest("c1") forwards ("c1", RequestType.Simple,
     * null).
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey has no default here, so each caller must supply its own key along with the sheet
     * data.
     */
    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must decide the flag explicitly.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional. A bare call forwards (null, false), and
     * actionToSearch(toTrades = true) forwards (null, true).
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    public fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    /**
     * Both arguments are required and forwarded unchanged.
     */
    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The parameter is named helpHintDialogData here, but it is passed positionally, so only its
     * position matters to the delegate.
     */
    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so a caller without a notification must pass
     * null explicitly.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * As with actionToOperationDetails, the nullable notificationId must still be given, even if
     * only as null.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is non-null. startDestination may be null but has no default.
     * actionToSingleAccount(null, "w") forwards (null, "w", AccountType.Unknown, null, null).
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four values are required. versionStamp is a Joda DateTime, not a java.time type.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    /**
     * Takes the same two parameter types as actionToSelectBottomSheet but forwards them to a
     * different delegate function.
     */
    public fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Unlike actionToAuction, versionStamp comes second and auctionId third. Arguments are
     * forwarded in this same order, so named arguments help avoid swapping the two strings.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    /**
     * id is required and passed through unchanged.
     */
    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    public fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    /**
     * The TabItem is passed through as given.
     */
    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections =
        MainNavigationDirections.actionToRepairRequest()

    /**
     * requestId is required and has no default.
     */
    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * Four values are required. isSuggestResourcesAvailable is false unless set, so
     * actionToCatalogSelection(a, b, cat, k) forwards (a, b, cat, k, false).
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * id defaults to the literal shown. A call with no argument forwards exactly that string, and
     * any other string replaces it.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    /**
     * Has the same signature shape as actionToErrorBottomSheet but forwards to a separate delegate
     * function.
     */
    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Follows the same pattern as actionToCargoRequestVerification: omitting id forwards the
     * literal default.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so a bare call forwards null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Omitting id forwards the literal default string. Passing one overrides it.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both the request id and the ChatScreenMode are required.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * The whole PlannedArrivalTimeData object is forwarded as a single argument.
     */
    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    /**
     * contractId is the only input and is required.
     */
    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * Three values are required, and title and isPaymentCompleted are optional.
     * actionToReplenishmentFragment("c", "r", t) forwards ("c", "r", t, null, false).
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * url, contractId and replenishmentType are all required, with no defaults, and are forwarded
     * in that order.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
