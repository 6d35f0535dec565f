/*
 * Builds the NavDirections objects used to leave the transportation search screen. Two actions
 * belong to this screen: each private data class holds its arguments, reports a fixed action id,
 * and packs the arguments into a fresh Bundle whenever `arguments` is read. Every other companion
 * function forwards its parameters unchanged to MainNavigationDirections, after applying its own
 * default values. A caller gets a NavDirections from a companion function and passes it to a
 * NavController. No state is shared between calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search_transportations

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
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The private constructor stops the class from being created, so it serves only as a namespace for
 * its companion functions.
 */
class TransportationsSearchFragmentDirections private constructor() {
  /**
   * Holds the arguments for the local catalog-selection action. As a data class, two instances
   * with equal resultKey, selectedValueId and catalog compare equal.
   */
  private data class ActionTransportationsSearchToCatalogSelection(
    public val resultKey: String,
    public val selectedValueId: String?,
    public val catalog: Catalog,
  ) : NavDirections {
    /**
     * Each instance of this class reports the same resource id, which names the action in the
     * navigation graph.
     */
    public override val actionId: Int =
        R.id.action_transportations_search_to_catalog_selection

    /**
     * The getter runs on every read and builds a new Bundle from the current property values, so
     * callers never share one Bundle instance.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // These string keys must match the argument names that the destination reads. Renaming a
        // key on only one side leaves the destination without its value.
        result.putString("resultKey", this.resultKey)
        // A null selectedValueId is still written, so the key is present in the Bundle with a null
        // value rather than absent.
        result.putString("selectedValueId", this.selectedValueId)
        // The storage method is chosen by checking the declared Catalog class, not the runtime
        // instance. Parcelable is tested first, so a type implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
          result.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
          result.putSerializable("catalog", this.catalog as Serializable)
        } else {
          // When Catalog is neither Parcelable nor Serializable, the failure happens only when
          // `arguments` is read, not when the directions object is built.
          throw UnsupportedOperationException(Catalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the single searchType argument for the action that opens the search results. Equality
   * follows searchType alone.
   */
  private data class ActionTransportationsSearchToTransportationsSearchResult(
    public val searchType: TransportationsSearchType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_transportations_search_to_transportations_search_result

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The same class-level check applies here: Parcelable wins over Serializable, and a type
        // with neither makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(TransportationsSearchType::class.java)) {
          result.putParcelable("searchType", this.searchType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsSearchType::class.java))
            {
          result.putSerializable("searchType", this.searchType as Serializable)
        } else {
          throw UnsupportedOperationException(TransportationsSearchType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the private class typed as NavDirections, so callers can reach this action only
     * through this function.
     */
    public fun actionTransportationsSearchToCatalogSelection(
      resultKey: String,
      selectedValueId: String?,
      catalog: Catalog,
    ): NavDirections = ActionTransportationsSearchToCatalogSelection(resultKey, selectedValueId,
        catalog)

    public fun actionTransportationsSearchToTransportationsSearchResult(searchType:
        TransportationsSearchType): NavDirections =
        ActionTransportationsSearchToTransportationsSearchResult(searchType)

    /**
     * When period is omitted, null is forwarded, and MainNavigationDirections decides how to treat
     * it.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    public fun
        /**
         * With no argument, this forwards TransportationsType.ACTIVE.
         */
        actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * With no argument, this forwards TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required, and fromTrades falls back to false before it is
     * forwarded.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Omitted arguments become RequestType.Simple and a null cargoFullInfo, so
     * actionToCargoRequest(id) forwards (id, Simple, null).
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey and the sheet data pass through unchanged, and neither has a default.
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
     * A call with no arguments forwards (null, false).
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

    /**
     * Both parameters are required and are forwarded in the same order.
     */
    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The parameter named helpHintDialogData is passed as the second positional argument of the
     * delegate.
     */
    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId may be null, while transactionId is required.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * contractId is required, and a null notificationId is forwarded as is.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId lack defaults. For example, actionToSingleAccount(null,
     * w) forwards (null, w, AccountType.Unknown, null, null).
     */
    public fun actionToSingleAccount(startDestination: String?, walletId: String, accountType:
        AccountType = AccountType.Unknown, availableMethods: Array<String>? = null,
        transactionId: String? = null): NavDirections =
        MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
        availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four values are required, and the DateTime versionStamp is forwarded unchanged.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections =
        MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The parameter order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction. Positional calls must follow this order.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections =
        MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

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
     * This catalog-selection action takes a CargoRequestCatalog and routes through
     * MainNavigationDirections. The local actionTransportationsSearchToCatalogSelection takes a
     * Catalog and uses this screen's own action id. isSuggestResourcesAvailable defaults to false.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId,
        cargoId, catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * A caller that passes nothing gets the fixed literal id written in the default value.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The id defaults to a fixed literal, as in actionToCargoRequestVerification.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null filters value is forwarded when the caller gives none.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * The id defaults to a fixed literal, so the usual call takes no arguments.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * requestId and mode are both required and are forwarded in the same order.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, so a three-argument call forwards (contractId, correlationId,
     * type, null, false).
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
     * All three parameters are required, and the url is passed through unchanged.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections =
        MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
  }
}
