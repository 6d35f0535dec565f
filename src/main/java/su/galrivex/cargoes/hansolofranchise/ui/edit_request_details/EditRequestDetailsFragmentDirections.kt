/*
 * Builds the NavDirections values that the edit request details screen hands to the Navigation
 * component. Two of the factories are specific to this screen: they return private data classes
 * that pair a fixed action resource ID with a Bundle built from their fields under fixed string
 * keys. All other factories forward their arguments and defaults unchanged to
 * MainNavigationDirections, so this one class reaches both local and global destinations. No state
 * is shared; each call makes a new immutable value, and Bundles are built only when the navigator
 * reads arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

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
 * The private constructor leaves the companion's factory functions as the only entry point; the
 * class itself is never instantiated.
 */
class EditRequestDetailsFragmentDirections private constructor() {
  public companion object {
    /**
     * With no argument, the id defaults to the same literal as the data class default, so both
     * paths put identical text under the "id" key.
     */
    public fun actionEditRequestDetailsToTransportationRequestVerification(id: String =
        "transportationRequestVerificationScreenData"): NavDirections =
        ActionEditRequestDetailsToTransportationRequestVerification(id)

    /**
     * This uses this screen's own action ID, while actionToCatalogSelection further down takes
     * identical parameters but routes through MainNavigationDirections' global action. Pick the
     * one that matches the navigation graph path you need.
     */
    public fun actionEditRequestDetailsToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = ActionEditRequestDetailsToCatalogSelection(
        contractId = contractId,
        cargoId = cargoId,
        catalog = catalog,
        resultKey = resultKey,
        isSuggestResourcesAvailable = isSuggestResourcesAvailable
    )

    /**
     * From here to actionToWebAcquiringFragment, every factory only forwards to
     * MainNavigationDirections with the same argument order, and adds nothing of its own.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Calling with no argument requests the ACTIVE list; pass another TransportationsType to open
     * a different tab.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so callers opening a cargo outside the trades flow can omit
     * it.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Without explicit values this requests a Simple request with no preloaded CargoFullInfo; the
     * null is forwarded as-is.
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
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both defaults together, a null subscriptionId and toTrades false, open search without a
     * saved subscription.
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    public fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections
        = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is required; availableMethods and transactionId stay null and accountType
     * stays Unknown unless the caller sets them.
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
        availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * versionStamp is a Joda DateTime passed through unchanged alongside the three identifiers.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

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

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * Same signature and defaults as actionEditRequestDetailsToCatalogSelection, but it builds the
     * global action instead of this screen's local one.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog,
        resultKey, isSuggestResourcesAvailable)

    /**
     * The default id literal is forwarded unchanged; a caller that passes its own id replaces it.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * As with the other id-only factories, the default string is the whole argument when none is
     * given.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false, so a first entry into the
     * replenishment flow needs only the three required values.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url,
        contractId, replenishmentType)
  }

  /**
   * Being a data class gives equality and hashCode over all five fields, so two directions with
   * the same arguments compare equal.
   */
  private data class ActionEditRequestDetailsToCatalogSelection(
    val contractId: String,
    val cargoId: String,
    val catalog: CargoRequestCatalog,
    val resultKey: String,
    val isSuggestResourcesAvailable: Boolean = false,
  ) : NavDirections {
    /**
     * The action ID is fixed per class and does not depend on any field value.
     */
    public override val actionId: Int = R.id.action_edit_request_details_to_catalog_selection

    /**
     * The getter runs on every read and returns a new Bundle each time, so changing a returned
     * Bundle never affects this object or later reads.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        result.putString("cargoId", this.cargoId)
        // The Boolean is always written, even when false, so the destination gets an explicit
        // value under this key.
        result.putBoolean("isSuggestResourcesAvailable", this.isSuggestResourcesAvailable)
        // The check is on the declared class CargoRequestCatalog, not on the runtime object, so
        // the same branch is taken on every call. Parcelable is tested first, so a type that
        // implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
          result.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
          // Reached only when CargoRequestCatalog is Serializable but not Parcelable; the cast
          // then matches the check above.
          result.putSerializable("catalog", this.catalog as Serializable)
        } else {
          // This is thrown from the arguments getter, so the failure surfaces when the navigator
          // reads arguments, not when the directions object is built.
          throw UnsupportedOperationException(CargoRequestCatalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Bundle entries are looked up by key, so writing resultKey after catalog has no effect on
        // what the destination reads.
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  /**
   * A single-field data class, so equality depends only on id; with the default, every instance is
   * equal to every other.
   */
  private data class ActionEditRequestDetailsToTransportationRequestVerification(
    val id: String = "transportationRequestVerificationScreenData",
  ) : NavDirections {
    /**
     * Fixed resource ID for the local edit-details-to-verification action in the navigation graph.
     */
    public override val actionId: Int =
        R.id.action_edit_request_details_to_transportation_request_verification

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // As in the catalog action, a new Bundle is built on each read of arguments.
        val result = Bundle()
        // The key "id" holds whatever string the factory received, which is the default literal
        // unless the caller passed another.
        result.putString("id", this.id)
        return result
      }
  }
}
