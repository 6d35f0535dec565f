/*
 * Builds the NavDirections values used to leave the notifications-groups screen, each pairing an
 * action resource id with a Bundle of arguments for NavController to read. Three private data
 * classes cover the screen's own actions; each carries a notification id and a read flag and
 * writes them into a fresh Bundle under fixed string keys. The companion object is the only way
 * in. Its last three functions construct those classes, while every other function forwards its
 * arguments unchanged to the matching MainNavigationDirections function, so global actions keep
 * the same parameter order and defaults from here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups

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
 * The private constructor means no instance can be made; callers use the companion functions only.
 */
public class NotificationsGroupsFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another with the same notificationId and wasRead, because
   * equality is generated from the constructor properties. The actionId is fixed per class and is
   * not part of that equality.
   */
  private data class ActionNotificationsToNotificationDetails(
    public val notificationId: String,
    public val wasRead: Boolean
  ) : NavDirections {
    /**
     * The id must name an action that the current navigation graph defines from this screen, or
     * navigation with this value cannot resolve a destination.
     */
    public override val actionId: Int = R.id.action_notifications_to_notification_details

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * Bundle do not show up in the next read.
     */
    public override val arguments: Bundle
      /**
       * Suppresses only the RestrictedApi lint check, and only on this getter.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Keys are plain strings, so a reader of this Bundle must use exactly "notificationId" and
        // "wasRead". For example, notificationId "n1" with wasRead false yields a Bundle holding
        // both entries.
        result.putString("notificationId", this.notificationId)
        result.putBoolean("wasRead", this.wasRead)
        return result
      }
  }

  /**
   * Same argument shape and Bundle keys as the details action; only the action id differs, so the
   * two can't be told apart by their arguments alone.
   */
  private data class ActionNotificationsToAdvertisingNotification(
    public val notificationId: String,
    public val wasRead: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notifications_to_advertising_notification

    /**
     * Rebuilt on each access, like the details action, with the same two keys.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("notificationId", this.notificationId)
        result.putBoolean("wasRead", this.wasRead)
        return result
      }
  }

  /**
   * The third action with the identical pair of arguments, pointing at a different action id.
   */
  private data class ActionNotificationsToCargoesBySubscription(
    public val notificationId: String,
    public val wasRead: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notifications_to_cargoes_by_subscription

    /**
     * Same Bundle layout as the other two actions, built fresh per read.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("notificationId", this.notificationId)
        result.putBoolean("wasRead", this.wasRead)
        return result
      }
  }

  /**
   * Functions here return NavDirections rather than concrete types, so callers can't tell a
   * forwarded global action from one of the private local classes.
   */
  public companion object {
    /**
     * Forwards to MainNavigationDirections with nothing added; the same pattern holds for each
     * function up to actionToRateApp.
     */
    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Called with no argument, this passes TransportationsType.ACTIVE on to the global action.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Defaults to TripsType.EXECUTING when no trip type is given.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so only cargoId and orderNumber are required.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only cargoId given, RequestType.Simple and a null cargoFullInfo are forwarded.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is forwarded as given alongside the bottom-sheet data.
     */
    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional: with no arguments a null subscriptionId and false toTrades are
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
     * notificationId is nullable here, so this action can be built without a notification.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is required; with nothing else, startDestination must still be passed
     * explicitly, and AccountType.Unknown, a null availableMethods array and a null transactionId
     * are forwarded.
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
     * All four values are required; versionStamp is a Joda DateTime and is forwarded as given.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Argument order differs from actionToAuction: versionStamp comes before auctionId here.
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
     * isSuggestResourcesAvailable defaults to false; the other four arguments are required.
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
     * Called with no argument, the literal "cargoRequestVerificationScreenData" is forwarded as
     * id.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Without an argument, "foundRequestsData" is forwarded as id.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters may be omitted, in which case null is forwarded.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Defaults id to "sitesSelectionScreenData" when none is supplied.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections
        = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false; the first three arguments must be
     * supplied.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)

    /**
     * period is an optional Joda Period and is forwarded as null when omitted.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    /**
     * From here on, the functions build this screen's own private actions instead of forwarding to
     * MainNavigationDirections.
     */
    public fun actionNotificationsToNotificationDetails(notificationId: String, wasRead: Boolean):
        NavDirections = ActionNotificationsToNotificationDetails(notificationId, wasRead)

    /**
     * Both arguments are required; there are no defaults for the local actions.
     */
    public fun actionNotificationsToAdvertisingNotification(notificationId: String, wasRead:
        Boolean): NavDirections = ActionNotificationsToAdvertisingNotification(notificationId,
        wasRead)

    /**
     * Builds the cargoes-by-subscription action from the same notification id and read flag as the
     * other two local actions.
     */
    public fun actionNotificationsToCargoesBySubscription(notificationId: String, wasRead: Boolean):
        NavDirections = ActionNotificationsToCargoesBySubscription(notificationId, wasRead)
  }
}
