/*
 * Builds the navigation moves available from the app-not-supported screen: each function returns a
 * NavDirections by passing its arguments, in the same order, to the function of the same name on
 * MainNavigationDirections. Nothing is stored and no call order is needed. A caller picks a
 * function and can hand the returned NavDirections to a NavController to navigate. Every parameter
 * is always passed on, so any default declared here is exactly the value MainNavigationDirections
 * receives when a caller leaves that argument out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.app_not_support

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
 * The private constructor means no instance can be created, so the functions are reached only
 * through the companion, e.g. AppNotSupportFragmentDirections.actionToTrips().
 */
class AppNotSupportFragmentDirections private constructor() {
  companion object {
    /**
     * The period is optional; when omitted, null is forwarded alongside the rating type.
     */
    fun actionToRateApp(
      type: RatingType,
      period: Period? = null
    ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Calling with no argument forwards TransportationsType.ACTIVE.
     */
    fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Calling with no argument forwards TripsType.EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are both Strings with no defaults, so positional callers must keep
     * their order; fromTrades is false unless set.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Only cargoId is required; omitting the rest forwards RequestType.Simple and a null
     * CargoFullInfo.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * The resultKey is forwarded together with the sheet data; the same key-plus-data pairing
     * recurs in the checklist, help hint, auction confirmation and catalog selection functions
     * below.
     */
    fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * No default here, so every caller must state whether the forbidden-error explanation is
     * wanted.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * With no arguments this forwards a null subscriptionId and toTrades = false.
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId may be null but has no default, so callers must pass null explicitly when
     * there is none.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    /**
     * As with operation details, a missing notification must be passed as an explicit null.
     */
    fun actionToCreateInvoice(
      contractId: String,
      notificationId: String?
    ): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId is nullable yet required, so a caller wanting no point passes null explicitly.
     */
    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination must be given, even if null, and walletId is required; omitting the rest
     * forwards AccountType.Unknown, a null methods array and a null transactionId.
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four values are required and forwarded in this order; cargoId, contractId and auctionId
     * are all Strings, so swapping them would still compile.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction where auctionId
     * comes before the DateTime, so named arguments help avoid mixing them up.
     */
    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId,
        versionStamp, auctionId)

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
     * contractId comes before cargoId here, the reverse of actionToAuction; both are Strings, so a
     * swap would compile silently. isSuggestResourcesAvailable is false unless given.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * When no id is given, the literal "cargoRequestVerificationScreenData" is forwarded as the
     * id.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * When no id is given, the literal "foundRequestsData" is forwarded.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * Omitting filters forwards null.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * When no id is given, the literal "sitesSelectionScreenData" is forwarded.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both the request id and the chat mode are required; there is no default mode.
     */
    fun actionToChatFragment(
      requestId: String,
      mode: ChatScreenMode
    ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required; omitting the rest forwards a
     * null title and isPaymentCompleted = false.
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * All three values are required and forwarded in declared order, with the url first.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
