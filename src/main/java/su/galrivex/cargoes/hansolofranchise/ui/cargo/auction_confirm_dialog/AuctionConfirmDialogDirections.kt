/*
 * Gives the auction confirm dialog destination a set of navigation actions, each of which forwards
 * its arguments to the function of the same name on MainNavigationDirections and returns the
 * NavDirections built there. No state is kept and no arguments are checked in this class: callers
 * hand the result to a NavController, and the action id and argument bundle come from
 * MainNavigationDirections. The class cannot be instantiated, so every action is reached through
 * the companion object. Default parameter values declared here are the ones actually forwarded,
 * because every argument is passed explicitly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction_confirm_dialog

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
 * The private constructor leaves the companion object as the only entry point, and there is no
 * instance state to share between calls.
 */
class AuctionConfirmDialogDirections private constructor() {
  public companion object {
    /**
     * A null period is forwarded as null rather than replaced by a default period; only the rating
     * type is required.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * When called with no argument, TransportationsType.ACTIVE is sent whatever default the
     * forwarded function declares, so changing this default changes what every caller that omits
     * the argument gets.
     */
    public fun
        actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Same rule as above: omitting tripsType sends TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are both Strings forwarded by position, so swapping them at a call
     * site compiles but passes the wrong values; fromTrades stays false unless the caller sets it.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only cargoId given this requests a RequestType.Simple screen with no preloaded
     * CargoFullInfo; passing null for cargoFullInfo and omitting it behave the same.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is a caller-chosen key passed through unchanged; actionToAuctionConfirmation below
     * takes the same two parameter types but calls a different function, so the two must not be
     * mixed up.
     */
    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters can be omitted, in which case a null subscriptionId and toTrades false are
     * forwarded.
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

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers without a notification must pass
     * null explicitly.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * As with actionToOperationDetails, a missing notificationId has to be given as an explicit
     * null.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination is nullable yet has no default, so it must always be supplied, possibly as
     * null; walletId is the only required non-null value. Omitted optional arguments become
     * AccountType.Unknown, a null methods array and a null transactionId.
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * Three String ids in a row (cargoId, contractId, auctionId) are forwarded by position, so
     * call sites must keep this exact order; versionStamp is a Joda DateTime passed as is.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The order differs from actionToAuction: here versionStamp comes second and auctionId last,
     * so arguments copied from an actionToAuction call would not line up.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    public fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections =
        MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * contractId comes before cargoId here, the reverse of actionToAuction;
     * isSuggestResourcesAvailable is false unless the caller sets it.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * Without an argument the fixed key string in the default is forwarded as id; a caller can
     * pass another key instead.
     */
    public fun
        actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Same pattern as actionToCargoRequestVerification, with its own fixed default key string.
     */
    public fun actionToFoundRequestsFragment(id: String =
        "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Same pattern again: omitting id forwards the default key string shown.
     */
    public fun actionToSitesSelectionFragment(id: String =
        "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId and correlationId are both required Strings forwarded in this order; title may be
     * left out and becomes null, and isPaymentCompleted defaults to false.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * All three values are required, and url is forwarded as given with no check in this function.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
