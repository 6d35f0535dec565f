/*
 * Builds the NavDirections objects that navigation from the cargo error screen hands to a
 * NavController. Each object pairs an action id with a Bundle of arguments. Only the first factory
 * builds its own directions, through the private data class below. Every other factory passes its
 * arguments unchanged to the matching MainNavigationDirections call, so those actions behave as
 * they do from any other screen. Nothing is shared between calls, each call returns a new object,
 * and calls need no particular order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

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
 * The private constructor means the class is never instantiated, so callers reach every action
 * through the companion object.
 */
class CargoErrorFragmentDirections private constructor() {
  /**
   * Holds the two arguments of the only action defined in this class. Being a data class, two
   * instances with equal subscriptionId and toTrades compare equal and hash alike. Being private,
   * it can only be built through actionUnavailableObligatoryCargoToCargosSearch, which exposes it
   * as plain NavDirections.
   */
  private data class ActionUnavailableObligatoryCargoToCargosSearch(
    public val subscriptionId: String? = null,
    public val toTrades: Boolean = false
  ) : NavDirections {
    /**
     * The id is the same for every instance whatever the arguments, so the navigation graph
     * decides the target from this resource id alone.
     */
    override public val actionId: Int =
        R.id.action_unavailable_obligatory_cargo_to_cargos_search

    /**
     * The getter builds a new Bundle on each access instead of caching one. The key strings must
     * match the argument names the destination reads, and renaming a key here without changing the
     * destination silently drops that value.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Example: subscriptionId "abc" with toTrades true gives a Bundle of subscriptionId="abc",
        // toTrades=true. With both defaults the subscriptionId key is still written, holding null,
        // and toTrades is false.
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("toTrades", this.toTrades)
        return result
      }
  }

  /**
   * The factories below declare their own default values and pass them on explicitly, so a default
   * that a caller omits is fixed here and not in MainNavigationDirections.
   */
  public companion object {
    /**
     * This is the only factory in this class that does not delegate. Its arguments match
     * actionToSearch, but it carries this screen's own action id instead of the global one.
     */
    public fun actionUnavailableObligatoryCargoToCargosSearch(subscriptionId: String? = null,
        toTrades: Boolean = false): NavDirections =
        ActionUnavailableObligatoryCargoToCargosSearch(subscriptionId, toTrades)

    /**
     * The period may be null, which is its default, and it is forwarded as given.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * When the caller gives no type, the ACTIVE transportations type is used.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * When the caller gives no type, EXECUTING is used.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Both ids are required, and fromTrades is false unless set.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * When omitted, the request type falls back to RequestType.Simple and cargoFullInfo to null,
     * and both are forwarded as they are.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * There is no default here, so each caller must say whether the forbidden error needs
     * explaining.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * This takes the same arguments as the local action above but goes through the global action
     * id, so the two can lead through different graph actions.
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

    /**
     * Opens the cargo error screen again through the global action, carrying the given CargoError.
     */
    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The resultKey is passed through unchanged, together with the hint data.
     */
    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is required. startDestination may be null, accountType defaults to
     * AccountType.Unknown, and availableMethods and transactionId default to null.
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
     * All four values are required, and the DateTime versionStamp is forwarded as it is.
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
     * The arguments reach MainNavigationDirections in the order cargoId, versionStamp, auctionId,
     * which differs from actionToAuction's order.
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
     * isSuggestResourcesAvailable is false unless the caller sets it, and the other four values
     * are required.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    public fun
        /**
         * When no id is given, the fixed default string is passed through as the id argument.
         */
        actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Like the verification action above, an omitted id is replaced by this fixed default string
     * before forwarding.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null filters value is the default and is forwarded as null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * An omitted id becomes the fixed default string shown.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false.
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
     * None of these three arguments has a default, so each caller must provide the url, contract
     * and replenishment type.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
