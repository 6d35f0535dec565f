/*
 * Builds the NavDirections values that the auction screen navigates with: each carries an action
 * id plus the arguments for the target destination. Two private data classes define the actions
 * local to this screen, and each rebuilds its argument Bundle every time it is read. The companion
 * object is the only way in. It wraps those two classes behind factory functions and forwards
 * every other action to MainNavigationDirections with the same parameters. No state is shared
 * between calls; each factory call returns a new, independent object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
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
 * The private constructor means no instance can be made, so every action is reached through the
 * companion functions.
 */
class AuctionFragmentDirections private constructor() {
  /**
   * As a data class, it bases equality and hashCode on cargoId, orderNumber and fromTrades, so two
   * directions built from the same values compare equal. It is private, so callers only ever see
   * it typed as NavDirections.
   */
  private data class ActionAuctionToCargo(
    public val cargoId: String,
    public val orderNumber: String,
    public val fromTrades: Boolean = false,
  ) : NavDirections {
    /**
     * Every instance reports the same resource id; only the arguments differ between instances.
     */
    public override val actionId: Int = R.id.action_auction_to_cargo

    /**
     * The getter builds a new Bundle on each read, so changes a caller makes to one returned
     * Bundle never show up in a later read.
     */
    public override val arguments: Bundle
      /**
       * This only silences lint's restricted-API check for the getter and has no effect at run
       * time.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("cargoId", this.cargoId)
        result.putString("orderNumber", this.orderNumber)
        // fromTrades is written even when it holds its default. For example,
        // actionAuctionToCargo("42", "A-1") yields a Bundle with all three keys, with fromTrades =
        // false.
        result.putBoolean("fromTrades", this.fromTrades)
        return result
      }
  }

  /**
   * Carries a single CargoError to the screen's own cargo-error action.
   */
  private data class ActionAuctionToCargoError(
    public val errorType: CargoError,
  ) : NavDirections {
    /**
     * This action id is separate from the one reached through actionToCargoError further down,
     * although both take the same argument.
     */
    public override val actionId: Int = R.id.action_auction_to_cargo_error

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The check runs against the declared class CargoError, not the runtime class of
        // errorType. So the branch chosen is the same for every instance, and a type that is both
        // Parcelable and Serializable always goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CargoError::class.java)) {
          result.putParcelable("errorType", this.errorType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
          // Any Kotlin enum extends java.lang.Enum, which implements Serializable. So an enum
          // CargoError that is not Parcelable lands in this branch.
          result.putSerializable("errorType", this.errorType as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the object is built.
          // actionAuctionToCargoError therefore never fails; any failure shows up later, at the
          // point of navigation.
          throw UnsupportedOperationException(CargoError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // On success the Bundle holds exactly one entry, under the key "errorType".
        return result
      }
  }

  /**
   * Only the first two functions build the private classes above. All the rest pass their
   * arguments unchanged to MainNavigationDirections.
   */
  public companion object {
    /**
     * This takes the same parameters as actionToCargo below, but uses this screen's own action id
     * rather than going through MainNavigationDirections.
     */
    public fun actionAuctionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = ActionAuctionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * There is no default, so every call must supply an error.
     */
    public fun actionAuctionToCargoError(errorType: CargoError): NavDirections =
        ActionAuctionToCargoError(errorType)

    /**
     * Defaults declared in this file are filled in here and then passed on explicitly. When a
     * caller omits period, null reaches MainNavigationDirections whatever default it declares.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * A call with no argument passes TransportationsType.ACTIVE.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * A call with no argument passes TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Only cargoId is required. For example, actionToCargoRequest("42") forwards
     * RequestType.Simple and a null cargoFullInfo.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * There is no default, so every caller must state needExplainForbiddenError.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional: actionToSearch() forwards null and false.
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

    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * notificationId may be null but has no default, so callers must pass it even when it is null.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination has no default, so it must be passed even as null, and walletId is
     * required. A call with only those two forwards AccountType.Unknown and null for both
     * availableMethods and transactionId.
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
     * All four arguments are required, and they are forwarded in the order cargoId, contractId,
     * auctionId, versionStamp.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The argument order differs from actionToAuction: versionStamp comes second and auctionId
     * third. Positional calls must follow this order or the two strings land in the wrong places.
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
     * resultKey comes fourth, after catalog. isSuggestResourcesAvailable is the only optional
     * argument and forwards false when left out.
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
     * With no argument, the literal "cargoRequestVerificationScreenData" is forwarded as id.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * With no argument, the literal "foundRequestsData" is forwarded as id.
     */
    public fun actionToFoundRequestsFragment(id: String =
        "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A call with no argument forwards null filters.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * With no argument, the literal "sitesSelectionScreenData" is forwarded as id.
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
     * contractId, correlationId and replenishmentType are required. Leaving out the last two
     * forwards a null title and isPaymentCompleted = false.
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
     * All three arguments are required; nothing is defaulted.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
