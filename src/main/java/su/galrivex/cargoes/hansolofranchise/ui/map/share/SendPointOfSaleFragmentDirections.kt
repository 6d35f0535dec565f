/*
 * Builds androidx Navigation `NavDirections` objects, each pairing an action id with its
 * arguments. Only the point-of-sale details action is built here: a private data class writes its
 * three values into a `Bundle` under fixed string keys. Every other factory passes its arguments,
 * with the same defaults, straight to the matching function in `MainNavigationDirections`. Callers
 * only ever receive the `NavDirections` interface and never a concrete class. No state is shared
 * between calls, and each factory returns a new object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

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
 * The private constructor blocks instantiation, so the companion functions are the only way to get
 * directions from this class.
 */
class SendPointOfSaleFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality over the three fields, so two instances with equal
   * arguments compare and hash as equal. Being private keeps the type hidden behind
   * `NavDirections`.
   */
  private data class ActionToPointOfSaleDetailsDialog(
    public val pointOfSaleId: String,
    public val showSnackbarByMessage: String?,
    public val sendCoordinatesForCamera: Boolean,
  ) : NavDirections {
    /**
     * The action id is read from the generated `R` class once per instance. It must name an action
     * that exists in the navigation graph the caller navigates with, or navigation cannot resolve
     * it.
     */
    public override val actionId: Int = R.id.action_to_pointOfSaleDetailsDialog

    /**
     * A new `Bundle` is built on every read of `arguments`, so changing it after it is returned
     * does not affect the object. The string keys here must match the names the receiving
     * destination reads; renaming one side alone makes that value come through missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("pointOfSaleId", this.pointOfSaleId)
        // A null message is still written, so the key is present in the bundle with a null value
        // rather than absent.
        result.putString("showSnackbarByMessage", this.showSnackbarByMessage)
        // The flag is stored as a primitive boolean under its own key, so the receiver reads an
        // explicit true or false.
        result.putBoolean("sendCoordinatesForCamera", this.sendCoordinatesForCamera)
        return result
      }
  }

  /**
   * Apart from the first function, each factory here only delegates, so its action id and argument
   * keys are decided by `MainNavigationDirections`.
   */
  public companion object {
    /**
     * This is the one factory that builds its action here. It needs all three values, and the
     * message may be null.
     */
    public fun actionToPointOfSaleDetailsDialog(
      pointOfSaleId: String,
      showSnackbarByMessage: String?,
      sendCoordinatesForCamera: Boolean,
    ): NavDirections = ActionToPointOfSaleDetailsDialog(
      pointOfSaleId, showSnackbarByMessage, sendCoordinatesForCamera)

    /**
     * The period is optional and defaults to null when the caller leaves it out.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Leaving out the type selects `TransportationsType.ACTIVE`, the same default that is
     * forwarded.
     */
    public fun actionToTransportations(
      transportationsType: TransportationsType = TransportationsType.ACTIVE,
    ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Calling without arguments selects `TripsType.EXECUTING`.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * `fromTrades` defaults to false, so only callers that pass true mark the cargo screen as
     * opened that way.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * A call with only `cargoId` sends `RequestType.Simple` and a null `cargoFullInfo`.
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
     * The flag has no default, so every caller must choose whether the dashboard explains a
     * forbidden error.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both arguments are optional. A bare call forwards a null `subscriptionId` and `toTrades` as
     * false.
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

    public fun actionToChecklistBottomSheet(
      resultKey: String,
      userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * `transactionId` is required, while `notificationId` may be null.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * `pointId` is nullable and has no default, so callers must pass null explicitly when they
     * mean no point.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only `walletId` is non-null, and `startDestination` must still be given, even if as null.
     * When left out, `accountType` becomes `AccountType.Unknown`, and the methods array and
     * transaction id become null.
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
     * All four values are required. `versionStamp` is a Joda `DateTime`, passed through unchanged.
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
     * This takes the same kinds of values as the auction action but in a different order, with
     * `versionStamp` second and `auctionId` last.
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

    public fun actionToRepairRequest(): NavDirections =
        MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * The four identifying values are required. `isSuggestResourcesAvailable` is false unless the
     * caller sets it.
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
     * When `id` is left out, a fixed string literal is used, so every call without an argument
     * forwards the same identifier.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * As with the verification action, leaving out `id` forwards one fixed literal shared by all
     * such calls.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * The filters are optional, and a bare call forwards null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * The default `id` is another fixed literal, the same for every call that does not supply one.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * The parameter is written in backticks in its declaration, but it is passed on as plain
     * `data`.
     */
    public fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * `contractId`, `correlationId` and `replenishmentType` are required. `title` defaults to null
     * and `isPaymentCompleted` to false.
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
     * All three values are required and have no defaults, and the URL is forwarded as given.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
