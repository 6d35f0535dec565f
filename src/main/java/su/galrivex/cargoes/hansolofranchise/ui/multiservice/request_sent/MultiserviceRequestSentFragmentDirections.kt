/*
 * Supplies the NavDirections values that the request-sent screen uses to leave for other
 * destinations. Every factory except actionRequestSentToCargosSearch forwards its arguments,
 * defaults included, straight to MainNavigationDirections, so those destinations and their
 * argument handling are defined there. actionRequestSentToCargosSearch instead builds a private
 * data class whose actionId is a fixed navigation action resource. Its arguments getter packs the
 * two fields into a new Bundle under string keys. No state is kept between calls, so the factories
 * can be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice.request_sent

import android.os.Bundle
import androidx.navigation.NavDirections
import org.joda.time.DateTime
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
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
 * The private constructor means the class is never instantiated; it exists only as a namespace for
 * its companion object and the private direction type below.
 */
public class MultiserviceRequestSentFragmentDirections private constructor() {
  /**
   * The factories sit in the companion so callers reach them as
   * MultiserviceRequestSentFragmentDirections.actionToX(...) without an instance.
   */
  public companion object {
    /**
     * Omitting period passes null on to the shared rate-app direction; type has no default and
     * must always be given.
     */
    public fun actionToRateApp(
      type: RatingType,
      period: Period? = null,
    ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * A caller that gives no type gets TransportationsType.ACTIVE, which is forwarded unchanged.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Without an argument this forwards TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required; fromTrades falls back to false when omitted.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * A bare call with only cargoId forwards RequestType.Simple and a null cargoFullInfo.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * This takes the same parameters and defaults as actionRequestSentToCargosSearch below, but it
     * goes through the shared MainNavigationDirections action rather than this screen's own action
     * id.
     */
    public fun actionToSearch(
      subscriptionId: String? = null,
      toTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public fun actionToErrorBottomSheet(
      title: String,
      description: String,
    ): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

    public fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination has no default even though it is nullable, so callers must pass it, even as
     * null. accountType defaults to AccountType.Unknown, and the array and transactionId default
     * to null.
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
     * All four values are required; the DateTime versionStamp is handed on as given, with no
     * conversion here.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The argument order is cargoId, versionStamp, auctionId, which differs from actionToAuction's
     * order, and it is kept the same in the forwarded call.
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

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * isSuggestResourcesAvailable is the only optional argument here and defaults to false; the
     * other four are forwarded positionally in the order declared.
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
     * When no id is given, the fixed string "cargoRequestVerificationScreenData" is forwarded as
     * the id.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The default id is the literal "foundRequestsData", passed through unchanged.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"):
        NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * The default id is the literal "sitesSelectionScreenData"; an explicit argument replaces it.
     */
    public fun actionToSitesSelectionFragment(id: String =
        "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(
      requestId: String,
      mode: ChatScreenMode,
    ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, and all five are forwarded in that order.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)

    /**
     * This is the only factory that builds its direction locally. The defaults match those of
     * ActionRequestSentToCargosSearch, so a bare call yields subscriptionId = null and toTrades =
     * false.
     */
    public fun actionRequestSentToCargosSearch(
      subscriptionId: String? = null,
      toTrades: Boolean = false,
    ): NavDirections = ActionRequestSentToCargosSearch(subscriptionId, toTrades)
  }

  /**
   * As a data class, two instances with the same subscriptionId and toTrades are equal and share a
   * hash code. Because it is private, outside code sees it only as NavDirections returned by the
   * factory above.
   */
  private
      data class ActionRequestSentToCargosSearch(public val subscriptionId: String? = null,
      public val toTrades: Boolean = false) : NavDirections {
    /**
     * The action id is read once, at construction, from the generated R.id constant, and is the
     * same for every instance.
     */
    public override val actionId: Int = R.id.action_request_sent_to_cargos_search

    /**
     * The getter runs on every read and returns a new Bundle each time, so changes a caller makes
     * to one returned bundle do not carry into later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null, so an omitted subscriptionId is still written under its key as a
        // null value. For example, actionRequestSentToCargosSearch() gives a bundle with
        // subscriptionId = null and toTrades = false.
        result.putString("subscriptionId", this.subscriptionId)
        // The key strings are the only link between these fields and whatever reads the bundle.
        // Renaming a key changes what a reader finds under it, even though the field names stay
        // the same.
        result.putBoolean("toTrades", this.toTrades)
        return result
      }
  }
}
