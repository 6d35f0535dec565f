/*
 * Supplies every navigation target reachable from the found-requests screen, each as a
 * NavDirections value that pairs an action id with an argument Bundle for the AndroidX Navigation
 * controller. The action to the cargo screen is built here by the private
 * ActionFoundRequestsToCargo data class, which packs cargoId, orderNumber and fromTrades into a
 * fresh Bundle on each read. Every other factory passes its arguments, defaults included, to the
 * same-named function in MainNavigationDirections, so their ids and Bundles come from there. A
 * caller takes a value from the companion and hands it to a NavController. Nothing is stored
 * between calls, so the factories may be called in any order and any number of times.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.found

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
 * The private constructor means the class is never instantiated. Every entry point lives in the
 * companion object, so callers write FoundRequestsFragmentDirections.actionX(...) and get a
 * NavDirections back without creating or holding any object of this class.
 */
class FoundRequestsFragmentDirections private constructor() {
  /**
   * Each companion function is a factory that builds a new value from its parameters and keeps
   * nothing. Apart from the first one, each body is a single call to MainNavigationDirections with
   * the same parameters in the same order. Its defaults repeat values such as
   * TransportationsType.ACTIVE, TripsType.EXECUTING, RequestType.Simple, AccountType.Unknown and
   * the fixed id strings. Removing or retyping a parameter in MainNavigationDirections breaks the
   * matching call here. A parameter added there with a default cannot be set through these
   * wrappers until it is added here too.
   */
  public companion object {
    /**
     * This is the only action with its own id on this screen. It returns
     * ActionFoundRequestsToCargo with id R.id.action_found_requests_to_cargo. By contrast,
     * actionToCargo further down takes the same three parameters but returns whatever
     * MainNavigationDirections.actionToCargo builds. For example, actionFoundRequestsToCargo("42",
     * "A-7") yields cargoId "42", orderNumber "A-7" and fromTrades false, because the default
     * applies when the third argument is left out.
     */
    public fun actionFoundRequestsToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = ActionFoundRequestsToCargo(cargoId, orderNumber, fromTrades)

    /**
     * @see MainNavigationDirections.actionToRateApp
     */
    public fun actionToRateApp(
      type: RatingType,
      period: Period? = null,
    ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    /**
     * @see MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment
     */
    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * @see MainNavigationDirections.actionToTransportations
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * @see MainNavigationDirections.actionToTrips
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * @see MainNavigationDirections.actionToCargo
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * @see MainNavigationDirections.actionToCargoRequest
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * @see MainNavigationDirections.actionToSelectBottomSheet
     */
    public fun actionToSelectBottomSheet(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    /**
     * @see MainNavigationDirections.actionToLocationTrackingRequest
     */
    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    /**
     * @see MainNavigationDirections.actionToInitialization
     */
    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * @see MainNavigationDirections.actionToDashboard
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * @see MainNavigationDirections.actionToSearch
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    /**
     * @see MainNavigationDirections.actionToErrorBottomSheet
     */
    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    /**
     * @see MainNavigationDirections.actionGlobalToUpdateReminder
     */
    public fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    /**
     * @see MainNavigationDirections.actionGlobalToForceUpdate
     */
    public fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    /**
     * @see MainNavigationDirections.actionGlobalToAppNotSupport
     */
    public fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    /**
     * @see MainNavigationDirections.actionToCargoError
     */
    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    /**
     * @see MainNavigationDirections.actionToChecklistBottomSheet
     */
    public fun actionToChecklistBottomSheet(
      resultKey: String,
      userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    /**
     * @see MainNavigationDirections.actionToTelegramConnectingBottomSheet
     */
    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * @see MainNavigationDirections.actionToHelpHintDialog
     */
    public fun actionToHelpHintDialog(
      resultKey: String,
      helpHintDialogData: HelpHintData,
    ): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    /**
     * @see MainNavigationDirections.actionToOnBoarding
     */
    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    /**
     * @see MainNavigationDirections.actionToShowCase
     */
    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * @see MainNavigationDirections.actionToOperationDetails
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * @see MainNavigationDirections.actionToCreateInvoice
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * @see MainNavigationDirections.actionToMapFragment
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * @see MainNavigationDirections.actionToSingleAccount
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    /**
     * @see MainNavigationDirections.actionToTruckRatingsFragment
     */
    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    /**
     * @see MainNavigationDirections.actionToMyFinancesFragment
     */
    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * @see MainNavigationDirections.actionToAuction
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    /**
     * @see MainNavigationDirections.actionToAuctionConfirmation
     */
    public fun actionToAuctionConfirmation(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * @see MainNavigationDirections.actionToCargoChangesReject
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    /**
     * @see MainNavigationDirections.actionToFuelAccountDetails
     */
    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    /**
     * @see MainNavigationDirections.actionToNotificationsGroups
     */
    public fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    /**
     * @see MainNavigationDirections.actionToPushSettings
     */
    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    /**
     * @see MainNavigationDirections.actionToUserResources
     */
    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    /**
     * @see MainNavigationDirections.actionToRepairRequest
     */
    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    /**
     * @see MainNavigationDirections.actionToRejectRequest
     */
    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * @see MainNavigationDirections.actionToCatalogSelection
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
     * @see MainNavigationDirections.actionToCargoRequestVerification
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    /**
     * @see MainNavigationDirections.actionToBonusesError
     */
    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * @see MainNavigationDirections.actionToFoundRequestsFragment
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * @see MainNavigationDirections.actionToLoadRequestFragment
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * @see MainNavigationDirections.actionToSitesSelectionFragment
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * @see MainNavigationDirections.actionToChatFragment
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * @see MainNavigationDirections.actionToPlannedArrivalTimeDialog
     */
    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    /**
     * @see MainNavigationDirections.actionToReplenishmentSelectionDialog
     */
    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * @see MainNavigationDirections.actionToReplenishmentFragment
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
     * @see MainNavigationDirections.actionToWebAcquiringFragment
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }

  /**
   * Being private, the class is visible outside only through the NavDirections interface that
   * actionFoundRequestsToCargo returns. As a data class, two instances with equal cargoId,
   * orderNumber and fromTrades compare equal and share a hash code. actionId is declared in the
   * body rather than the constructor, so it takes no part in equals, hashCode or toString; its
   * value is the same for every instance. The false default on fromTrades matches the factory's,
   * so constructing the class directly inside this file gives the same result as calling the
   * factory.
   */
  private data class ActionFoundRequestsToCargo(
    public val cargoId: String,
    public val orderNumber: String,
    public val fromTrades: Boolean = false,
  ) : NavDirections {
    /**
     * This id is the same for every instance, and the navigation controller reads it to pick which
     * action to follow. R.id.action_found_requests_to_cargo has to be declared as an id in the
     * app's resources, or this line does not compile.
     */
    public override val actionId: Int = R.id.action_found_requests_to_cargo

    /**
     * The getter has no backing field, so every read builds a new Bundle from the current property
     * values. A caller that edits the Bundle it received does not change what the next read
     * returns. The keys are plain strings, so the receiving destination finds the values only
     * under exactly these names. Renaming a key on one side leaves the other side reading a
     * missing entry.
     */
    public override val arguments: Bundle
      get() {
        // The Bundle starts empty, so it holds exactly the three entries put below and nothing
        // else.
        val result = Bundle()
        // cargoId is a non-null String, so this entry is always written with a non-null value. An
        // empty string is stored unchanged, since nothing here checks it.
        result.putString("cargoId", this.cargoId)
        // orderNumber is stored the same way as cargoId, under its own key. Both identifiers
        // travel as raw strings, with no parsing or validation in this class.
        result.putString("orderNumber", this.orderNumber)
        // The flag is written even when false, so the key is always present. After the default
        // call, the receiver reads an explicit false rather than an absent entry.
        result.putBoolean("fromTrades", this.fromTrades)
        // No reference to the returned Bundle is kept in this object. That is why each read of
        // arguments gives the caller an independent Bundle.
        return result
      }
  }
}
