/*
 * Builds NavDirections objects that a screen listing cargoes by subscription hands to a navigation
 * controller. Two private data classes carry the screen's own actions, to a cargo and to search.
 * Each pairs an action id from R with a Bundle built from its properties on every read. The
 * companion object is the only entry point: its first two functions wrap those classes, and every
 * other function passes its arguments straight to MainNavigationDirections and returns what that
 * call builds. No state is kept between calls, so the functions can be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import android.annotation.SuppressLint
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
 * The private constructor means no instance can be made, so the companion functions are the only
 * way to get directions.
 */
class CargoesBySubscriptionFragmentDirections private constructor() {
  /**
   * Directions for the screen's own action to a cargo. As a data class, two instances with equal
   * cargoId, orderNumber and fromTrades compare equal and share a hash code. It is private, so
   * callers see only the NavDirections returned by actionCargoesBySubscriptionToCargo.
   */
  private data class ActionCargoesBySubscriptionToCargo(
    public val cargoId: String,
    public val orderNumber: String,
    public val fromTrades: Boolean = false
  ) : NavDirections {
    /**
     * Resource id of the navigation action. If the current graph has no action or destination with
     * this id, NavController.navigate throws at run time.
     */
    public override val actionId: Int = R.id.action_cargoes_by_subscription_to_cargo
    public override val arguments: Bundle
      /**
       * Silences the lint check for restricted API use on this getter only.
       */
      @SuppressLint("RestrictedApi")
      get() {
        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // do not carry over to the next read.
        val __result = Bundle()
        // The key strings must match the argument names the destination reads. If one is renamed
        // here and not there, the destination will not find the value under its own name.
        __result.putString("cargoId", this@ActionCargoesBySubscriptionToCargo.cargoId)
        __result.putString("orderNumber", this@ActionCargoesBySubscriptionToCargo.orderNumber)
        // fromTrades is written even when it is the default false, so the destination always gets
        // an explicit value. For example, actionCargoesBySubscriptionToCargo("c1", "42") yields
        // cargoId c1, orderNumber 42 and fromTrades false.
        __result.putBoolean("fromTrades", this@ActionCargoesBySubscriptionToCargo.fromTrades)
        return __result
      }
  }

  /**
   * Directions for the screen's own action to search; both properties are optional.
   */
  private data class ActionCargoesBySubscriptionToSearch(
    public val subscriptionId: String? = null,
    public val toTrades: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cargoes_by_subscription_to_search
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val __result = Bundle()
        // A null subscriptionId is still stored under its key, with a null value. Calling
        // actionCargoesBySubscriptionToSearch() with no arguments gives a Bundle holding
        // subscriptionId null and toTrades false.
        __result.putString("subscriptionId", this@ActionCargoesBySubscriptionToSearch.subscriptionId)
        __result.putBoolean("toTrades", this@ActionCargoesBySubscriptionToSearch.toTrades)
        return __result
      }
  }

  /**
   * Each function returns NavDirections for one action. Only the first two build objects defined
   * in this class; the rest forward their arguments unchanged to the MainNavigationDirections
   * function of the same name.
   */
  public companion object {
    /**
     * Arguments go to the constructor by position. Swapping subscriptionId and toTrades would not
     * compile, since their types differ.
     */
    public fun actionCargoesBySubscriptionToSearch(subscriptionId: String? = null,
        toTrades: Boolean = false): NavDirections = ActionCargoesBySubscriptionToSearch(subscriptionId,
        toTrades)

    /**
     * cargoId and orderNumber are both Strings passed by position. Swapping them at a call site
     * still compiles, but each value then travels under the other key.
     */
    public fun actionCargoesBySubscriptionToCargo(cargoId: String, orderNumber: String,
        fromTrades: Boolean = false): NavDirections = ActionCargoesBySubscriptionToCargo(cargoId,
        orderNumber, fromTrades)

    /**
     * period may be null and is forwarded as it is.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    public fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Takes the same parameters as actionCargoesBySubscriptionToCargo. The action id here is
     * decided by MainNavigationDirections, not by this class's
     * R.id.action_cargoes_by_subscription_to_cargo.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

    /**
     * actionToAuctionConfirmation takes the same argument types, a result key and
     * SelectBottomSheetData, but calls a different MainNavigationDirections function.
     */
    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Takes the same parameters and defaults as actionCargoesBySubscriptionToSearch, but the
     * action id comes from MainNavigationDirections rather than
     * R.id.action_cargoes_by_subscription_to_search.
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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
      userSubscriptionItem: UserSubscriptionItem
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default. Callers must pass null explicitly when there
     * is none; the same holds for actionToCreateInvoice and for pointId in actionToMapFragment.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination may be null but must still be given, and walletId is required. accountType
     * defaults to AccountType.Unknown, while availableMethods and transactionId default to null.
     * All five are forwarded in the same order.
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
     * versionStamp is a Joda DateTime passed on unchanged, after the three string ids in the order
     * cargoId, contractId, auctionId.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The argument order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction. Call sites that pass by position must follow this order.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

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
     * Of the five arguments, only isSuggestResourcesAvailable has a default, false. The two
     * Strings contractId and cargoId come first and must not be swapped.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    /**
     * If no id is given, the fixed string cargoRequestVerificationScreenData is passed rather than
     * null. actionToFoundRequestsFragment and actionToSitesSelectionFragment default their id the
     * same way, each with its own string.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so the destination is reached with no CargosFilters unless the
     * caller supplies one.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, so leaving both out forwards null and false.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * url, contractId and replenishmentType are all required and pass through unchanged, in this
     * order.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
