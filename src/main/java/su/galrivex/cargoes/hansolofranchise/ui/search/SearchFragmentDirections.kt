/*
 * Builds the navigation requests that the search screen passes to the navigation controller. Each
 * request is a NavDirections object that pairs an action resource id with a Bundle of arguments.
 * Four actions specific to this screen use private data classes, and each one's arguments getter
 * writes its fields under fixed keys. Callers can only obtain these through the companion object.
 * Every other companion function forwards to MainNavigationDirections with the same parameters,
 * and no call keeps or shares state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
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
 * The private constructor means the class is never instantiated; callers go through the companion
 * object only.
 */
public class SearchFragmentDirections private constructor() {
  /**
   * As a data class, two instances built with the same flag compare equal and share a hash code.
   */
  private data class ActionSearchFragmentToFiltersFragment(
    public val isSubscription: Boolean = false,
  ) : NavDirections {
    /**
     * The navigation controller looks the action up in the navigation resources by this id when
     * the directions are used.
     */
    public override val actionId: Int = R.id.action_searchFragment_to_filtersFragment

    /**
     * The getter builds a new Bundle on every read, so editing one returned Bundle does not change
     * later reads. The destination must read the value back under the same key string.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isSubscription", this.isSubscription)
        return result
      }
  }

  /**
   * Wraps a non-null CargosDisplaySettings for the sorting action. How the value is stored depends
   * on which serialization interface its class implements.
   */
  private data class ActionCargosToSorting(
    public val cargosDisplaySettings: CargosDisplaySettings,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cargos_to_sorting

    /**
     * Silences the CAST_NEVER_SUCCEEDS diagnostic on the casts below. Each cast runs only after
     * the reflective check before it has confirmed the interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class CargosDisplaySettings, not the runtime class of
        // the value. Parcelable is tried first, so a class implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
          result.putParcelable("cargosDisplaySettings", this.cargosDisplaySettings as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CargosDisplaySettings::class.java)) {
          // Serializable is the fallback. The receiver must then read the value with
          // getSerializable under the same key.
          result.putSerializable("cargosDisplaySettings",
              this.cargosDisplaySettings as Serializable)
        } else {
          // Enum classes implement Serializable and take the branch above, so only a class
          // implementing neither interface reaches this line. The exception is thrown when
          // arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(CargosDisplaySettings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The subscription id here is non-null, unlike in the creating action below, where it may be
   * null.
   */
  private data class ActionSubscriptionsToDeleting(
    public val cargoSubscriptionId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_subscriptions_to_deleting

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cargoSubscriptionId", this.cargoSubscriptionId)
        return result
      }
  }

  private data class ActionSubscriptionsToCreating(
    public val cargoSubscriptionId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_subscriptions_to_creating

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString accepts null. With a null id the Bundle still contains the key, mapped to
        // null, and getString on the receiving side returns null for it.
        result.putString("cargoSubscriptionId", this.cargoSubscriptionId)
        return result
      }
  }

  /**
   * Each factory is declared to return the NavDirections interface, so the private classes never
   * leak to callers.
   */
  public companion object {
    /**
     * Calling with no argument gives a Bundle whose isSubscription entry is false.
     */
    public fun actionSearchFragmentToFiltersFragment(isSubscription: Boolean = false): NavDirections
        = ActionSearchFragmentToFiltersFragment(isSubscription)

    public fun actionCargosToSorting(cargosDisplaySettings: CargosDisplaySettings): NavDirections =
        ActionCargosToSorting(cargosDisplaySettings)

    public fun actionSubscriptionsToDeleting(cargoSubscriptionId: String): NavDirections =
        ActionSubscriptionsToDeleting(cargoSubscriptionId)

    public fun actionSubscriptionsToCreating(cargoSubscriptionId: String?): NavDirections =
        ActionSubscriptionsToCreating(cargoSubscriptionId)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so no
     * values reach the cargo-by-number destination.
     */
    public fun actionSearchToCargosByNumber(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_to_cargosByNumber)

    /**
     * From here to the end, every function forwards its arguments unchanged to the same-named
     * MainNavigationDirections function. Default values written here are passed on explicitly, so
     * they are the ones in effect when a caller omits an argument.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Omitting fromTrades forwards false; cargoId and orderNumber are required.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * If omitted, requestType becomes RequestType.Simple and cargoFullInfo becomes null, and both
     * are forwarded explicitly.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * The resultKey is forwarded as given alongside the sheet data.
     */
    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * The flag has no default, so every caller must decide whether the dashboard explains the
     * forbidden error.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both arguments are optional: subscriptionId becomes null and toTrades becomes false, so
     * actionToSearch() forwards (null, false).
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

    public fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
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
     * notificationId may be null, while transactionId must be given.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId must be supplied, and startDestination may be null.
     * accountType falls back to AccountType.Unknown, and availableMethods and transactionId fall
     * back to null.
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
     * All four arguments are required. versionStamp is a DateTime forwarded without any
     * conversion.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Parameter order differs from actionToAuction: versionStamp comes before auctionId here, so
     * positional calls must follow this order.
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
     * isSuggestResourcesAvailable is the only optional argument and is false when omitted.
     * contractId, cargoId, catalog and resultKey are all required.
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
     * When id is omitted, a fixed literal key is forwarded in its place.
     * actionToFoundRequestsFragment and actionToSitesSelectionFragment below follow the same
     * pattern with their own literals.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections
        = MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * Omitting filters forwards null; otherwise the CargosFilters object is passed on as is.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both requestId and mode are required; ChatScreenMode is forwarded without change.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false. contractId, correlationId and
     * replenishmentType are required.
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
     * This function has no defaults: url, contractId and replenishmentType must all be given, in
     * that order.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
