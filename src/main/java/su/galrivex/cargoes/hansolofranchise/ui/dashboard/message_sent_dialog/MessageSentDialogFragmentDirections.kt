/*
 * Exposes the app-wide navigation actions from the message-sent dialog's screen. Every method in
 * the companion takes the same arguments as its namesake in MainNavigationDirections and returns
 * that call's NavDirections unchanged. Nothing is stored and no call order is required. A caller
 * builds a NavDirections here and hands it to the navigation controller, which reads its action id
 * and argument bundle. Defaults declared here are applied before forwarding, so the target always
 * gets a concrete value even when the caller omits an argument.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.message_sent_dialog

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
 * Keeps the explicit public modifiers from being flagged by the named inspection; it has no effect
 * at runtime.
 */
@Suppress("RedundantVisibilityModifier")
public class MessageSentDialogFragmentDirections private constructor() {
  /**
   * Because the constructor is private, the companion is the only way to use this type, so calls
   * look like MessageSentDialogFragmentDirections.actionToRateApp(type).
   */
  public companion object {
    /**
     * Period is optional and a null is forwarded as is, so the target receives no period when the
     * caller gives none.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Omitting the argument forwards TransportationsType.ACTIVE; any other value is passed through
     * unchanged.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so a caller outside a trades flow needs only the cargo id and
     * order number.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber,
        fromTrades)

    /**
     * The default is a Simple request with no preloaded CargoFullInfo. When cargoFullInfo is
     * supplied, it is forwarded alongside the id.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * There is no default here, so every caller must decide explicitly whether the dashboard
     * should explain a forbidden error.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both arguments are optional. Calling actionToSearch() forwards (null, false).
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId,
        toTrades)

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

    public fun actionToChecklistBottomSheet(
      resultKey: String,
      userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(
      resultKey: String,
      helpHintDialogData: HelpHintData,
    ): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers must pass null explicitly when
     * there is none; the same holds for actionToCreateInvoice below.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(
      contractId: String,
      notificationId: String?,
    ): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId are required, and startDestination may be null. For
     * example, actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown, null,
     * null).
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
     * All four values are required. versionStamp is handed over as the same Joda DateTime, with no
     * formatting or conversion in this method.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * Takes the same kinds of input as actionToAuction but in the order cargoId, versionStamp,
     * auctionId. The forwarded call is positional, so reordering these parameters without
     * reordering the call would pass values into the wrong slots.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    public fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections =
        MainNavigationDirections.actionToPushSettings()

    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections =
        MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * resultKey comes fourth here, not first as in the bottom-sheet actions, so positional callers
     * must follow this order. isSuggestResourcesAvailable defaults to false.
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
     * With no argument, the fixed key "cargoRequestVerificationScreenData" is forwarded as the id.
     * The found-requests and sites-selection actions below follow the same pattern with their own
     * keys.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    /**
     * Takes a title and description like actionToErrorBottomSheet but forwards them to a separate
     * action.
     */
    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null and is forwarded unchanged.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both arguments are required; mode is passed through as the given ChatScreenMode.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * Takes a single PlannedArrivalTimeData object rather than separate fields, and forwards it as
     * is.
     */
    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(
        data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title and isPaymentCompleted default to null and false. For example,
     * actionToReplenishmentFragment("c", "k", type) forwards ("c", "k", type, null, false).
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * All three arguments are required and forwarded in the same order. url is passed as given,
     * with no parsing or checking in this method.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url,
        contractId, replenishmentType)
  }
}
