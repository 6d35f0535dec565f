/*
 * Builds the NavDirections that the transportations tabs screen hands to the Navigation component.
 * Three actions have their own private data classes, and every other factory forwards to
 * MainNavigationDirections, so the action ids and argument keys for those live there. Each private
 * class pairs a fixed R.id action with an `arguments` getter that builds a fresh Bundle on every
 * read. Type checks inside that getter choose between putParcelable and putSerializable. Callers
 * only touch the companion functions, because the outer constructor and all three data classes are
 * private, and the default values in those functions match the defaults declared on the data
 * classes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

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
 * The private constructor means this class is never instantiated; it only serves as the holder of
 * the companion's factory functions.
 */
class TransportationsTabsFragmentDirections private constructor() {
  public companion object {
    /**
     * requestType here is the request package's RequestType, written fully qualified because the
     * imported cargo RequestType has the same simple name; isArchived is false unless the caller
     * passes it.
     */
    public fun actionTransportationsTabsToRequestDetails(
      requestId: String,
      requestNumber: String,
      requestType: su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType,
      isArchived: Boolean = false,
    ): NavDirections = ActionTransportationsTabsToRequestDetails(requestId, requestNumber,
        requestType, isArchived)

    /**
     * transportationsType has no default, so callers must name which list the search applies to.
     */
    public fun actionTransportationsTabsToTransportationsSearch(transportationsType: TransportationsType):
        NavDirections = ActionTransportationsTabsToTransportationsSearch(transportationsType)

    public
        /**
         * Omitting the last two arguments gives RequestType.Simple and a null cargoFullInfo; the
         * argument getter of the backing class stores that null under its key rather than leaving
         * the key out.
         */
        fun actionTransportationsTabsToObligatoryCargo(cargoId: String,
        requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null):
        NavDirections = ActionTransportationsTabsToObligatoryCargo(cargoId, requestType,
        cargoFullInfo)

    /**
     * This screen has no destination of its own for this; the call simply returns the global
     * action, and a null period is forwarded unchanged.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument this builds the global transportations action for
     * TransportationsType.ACTIVE.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * With no argument the trips destination receives TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades is false unless set, so a plain call such as actionToCargo("42", "A-7") forwards
     * ("42", "A-7", false).
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    public
        /**
         * This has the same signature and defaults as actionTransportationsTabsToObligatoryCargo
         * but returns the global action instead of this screen's local one.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null): NavDirections =
        MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

    public
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both arguments are optional: a call with nothing forwards (null, false).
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

    public
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable and passed through as given.
     */
    public fun actionToOperationDetails(transactionId: String,
        notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    public
        /**
         * Only startDestination and walletId have no default, and startDestination may still be
         * null; accountType falls back to AccountType.Unknown, and availableMethods and
         * transactionId fall back to null.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String,
        accountType: AccountType = AccountType.Unknown, availableMethods: Array<String>? = null,
        transactionId: String? = null): NavDirections =
        MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
        availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    public
        /**
         * versionStamp is a Joda DateTime and is forwarded unchanged alongside the three ids.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String,
        versionStamp: DateTime): NavDirections =
        MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    public
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    public
        /**
         * The argument order differs from actionToAuction: versionStamp comes before auctionId
         * here.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String):
        NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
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

    public
        /**
         * isSuggestResourcesAvailable is false unless the caller sets it; the other four values
         * are required and forwarded in the same order.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String,
        catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false):
        NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    public fun
        /**
         * When no id is supplied, the literal shown as the default is forwarded as the id.
         */
        actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The same default pattern applies: omitting id forwards the fixed literal.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Omitting id forwards the fixed literal default, as in the two factories above.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections
        = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * Only title and isPaymentCompleted are optional, defaulting to null and false.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    public
        /**
         * url, contractId and replenishmentType are all required and passed straight to the global
         * action.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String,
        replenishmentType: ReplenishmentType): NavDirections =
        MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
  }

  /**
   * Being a data class, two instances built from equal arguments compare equal and share a hash
   * code.
   */
  private data class ActionTransportationsTabsToRequestDetails(
    val requestId: String,
    val requestNumber: String,
    val requestType: su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType,
    val isArchived: Boolean = false,
  ) : NavDirections {
    /**
     * The id is fixed per class and does not depend on any argument.
     */
    public override val actionId: Int = R.id.action_transportations_tabs_to_request_details

    /**
     * The getter runs on every access and returns a new Bundle each time, so changes a caller
     * makes to one returned Bundle do not show up in the next.
     */
    public override val arguments: Bundle
      /**
       * The casts below cannot be proven by the compiler, but each one only runs after a runtime
       * class check, so the warning is silenced.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        // The check is done on the declared class, not on the value, and Parcelable is tried
        // first, so a type that implements both is written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(
            su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
            su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType::class.java)) {
          result.putSerializable("requestType", this.requestType as Serializable)
        } else {
          // The failure only surfaces when `arguments` is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(
              su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The boolean is always written, so the receiving side gets an explicit false rather than
        // a missing key.
        result.putBoolean("isArchived", this.isArchived)
        return result
      }
  }

  private data class ActionTransportationsTabsToTransportationsSearch(
    val transportationsType: TransportationsType,
  ) : NavDirections {
    /**
     * The id is fixed for this class, as in the request-details directions.
     */
    public override val actionId: Int = R.id.action_transportations_tabs_to_transportations_search

    /**
     * A new Bundle is built on every read, holding only the transportationsType entry.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable order applies, so transportationsType ends up
        // under one key written by exactly one of the two put calls.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putParcelable("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putSerializable("transportationsType", this.transportationsType as Serializable)
        } else {
          // If TransportationsType matches neither interface, reading `arguments` throws instead
          // of returning a Bundle without the key.
          throw UnsupportedOperationException(TransportationsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The defaults match actionTransportationsTabsToObligatoryCargo, so the factory and a direct
   * construction give equal objects for the same inputs.
   */
  private data class ActionTransportationsTabsToObligatoryCargo(
    val cargoId: String,
    val requestType: RequestType = RequestType.Simple,
    val cargoFullInfo: CargoFullInfo? = null,
  ) : NavDirections {
    /**
     * The id is fixed for this class and ignores all three arguments.
     */
    public override val actionId: Int = R.id.action_transportations_tabs_to_obligatory_cargo

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Unlike the other two classes, this chain has no else branch: if RequestType is neither
        // Parcelable nor Serializable, no requestType entry is written and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putSerializable("requestType", this.requestType as Serializable)
        }
        // The cargoId string is written between the two typed entries; since the Bundle is looked
        // up by key, the order of the puts has no effect.
        result.putString("cargoId", this.cargoId)
        if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
          // The casts are to nullable types, so a null cargoFullInfo reaches the put call and is
          // stored as a null value under "cargoFullInfo".
          result.putParcelable("cargoFullInfo", this.cargoFullInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
          // The Serializable branch is only used when CargoFullInfo is not Parcelable, and like
          // the requestType chain it has no else branch.
          result.putSerializable("cargoFullInfo", this.cargoFullInfo as Serializable?)
        }
        return result
      }
  }
}
