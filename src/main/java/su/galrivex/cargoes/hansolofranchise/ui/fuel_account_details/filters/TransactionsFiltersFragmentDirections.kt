/*
 * Builds the NavDirections objects that the transactions filters screen hands to navigation. Two
 * private data classes describe the actions that start from this screen. Each pairs a fixed action
 * id from R.id with a Bundle built from its constructor values. The companion object's factories
 * return them typed only as NavDirections, so callers never see the concrete classes. Every other
 * factory forwards its arguments unchanged to MainNavigationDirections, and each call creates a
 * new object with no shared state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters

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
import su.galrivex.cargoes.hansolofranchise.core.entities.catalog.PreloadedCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The constructor is private and the class has no other members, so it is never instantiated and
 * is used only through its companion object.
 */
class TransactionsFiltersFragmentDirections private constructor() {
  /**
   * Carries a single string under the "id" key. Because it is a data class, two instances with the
   * same id are equal and have the same hash.
   */
  private data class ActionFiltersToTransactionTypesSelection(
    public val id: String = "transactionTypesSelectionScreenData"
  ) : NavDirections {
    /**
     * Fixed for every instance, so the same resource id is reported no matter which id string was
     * passed.
     */
    public override val actionId: Int = R.id.action_filters_to_transaction_types_selection

    /**
     * A custom getter with no backing field, so each read builds a fresh Bundle. Changing a
     * returned bundle never affects this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination can find the value only under this exact key, so renaming it on one side
        // alone leaves the value unread.
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Carries the catalog, the key that the result is returned under, the preloaded values and the
   * optional currently selected id into the truck selection destination.
   */
  private data class ActionFiltersToTruckSelection(
    public val catalog: Catalog,
    public val resultKey: String,
    public val preloadedCatalogValues: Array<PreloadedCatalogValue>,
    public val selectedValueId: String?
  ) : NavDirections {
    /**
     * Fixed for every instance regardless of the arguments carried.
     */
    public override val actionId: Int = R.id.action_filters_to_truck_selection

    /**
     * Rebuilt on every read, so the catalog type check below runs each time arguments is accessed.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the Catalog class rather than on the instance, so the same branch
        // is taken on every call. If Catalog implemented both interfaces, the Parcelable path
        // would win.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
          result.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
          // Used only when Catalog is not Parcelable.
          result.putSerializable("catalog", this.catalog as Serializable)
        } else {
          // Thrown from the arguments getter, not from the constructor, so a Catalog type that
          // fits neither interface fails when the bundle is first read rather than when the
          // directions object is created.
          throw UnsupportedOperationException(Catalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resultKey", this.resultKey)
        // The array is stored as Parcelable entries, which compiles only if PreloadedCatalogValue
        // is Parcelable. Data class equality compares this array by reference, so two instances
        // with equal but separate arrays are not equal.
        result.putParcelableArray("preloadedCatalogValues", this.preloadedCatalogValues)
        // A null selectedValueId is still written under its key, so the destination sees the key
        // with a null value rather than a missing key.
        result.putString("selectedValueId", this.selectedValueId)
        return result
      }
  }

  /**
   * Factories are the only way to obtain these directions. Parameter defaults are resolved here,
   * so each forwarded call receives an explicit value for every argument.
   */
  public companion object {
    /**
     * Omitting id yields the key "transactionTypesSelectionScreenData", matching the data class
     * default.
     */
    public fun actionFiltersToTransactionTypesSelection(id: String = "transactionTypesSelectionScreenData"): NavDirections =
        ActionFiltersToTransactionTypesSelection(id)

    /**
     * No default values: every argument must be supplied, and selectedValueId may be null to mean
     * nothing is preselected.
     */
    public fun actionFiltersToTruckSelection(
      catalog: Catalog,
      resultKey: String,
      preloadedCatalogValues: Array<PreloadedCatalogValue>,
      selectedValueId: String?
    ): NavDirections = ActionFiltersToTruckSelection(catalog, resultKey, preloadedCatalogValues,
        selectedValueId)

    /**
     * A missing period is passed on as null.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * If the caller gives no type, ACTIVE is forwarded explicitly.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * If the caller gives no type, EXECUTING is forwarded explicitly.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false here before being forwarded.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * If omitted, requestType becomes RequestType.Simple and cargoFullInfo becomes null before
     * forwarding.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * With no arguments this forwards a null subscriptionId and false for toTrades.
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

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * A null notificationId is forwarded as is, and the transaction id is required.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId lack defaults. The other three fall back to
     * AccountType.Unknown, a null array and a null transaction id.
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
     * The versionStamp is passed to the global action unchanged, along with the three ids.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * Takes the same cargo, version stamp and auction values as the auction action, but in a
     * different parameter order, so positional calls must follow this order.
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
     * isSuggestResourcesAvailable defaults to false. The four other arguments are required and
     * forwarded in order.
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
     * Omitting id forwards the literal "cargoRequestVerificationScreenData".
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Omitting id forwards the literal "foundRequestsData".
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null filters value, which is also the default, is forwarded unchanged.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Omitting id forwards the literal "sitesSelectionScreenData".
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false. Contract id, correlation id and
     * replenishment type are required.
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
     * All three arguments are required. The url string is passed through without any checking
     * here.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
