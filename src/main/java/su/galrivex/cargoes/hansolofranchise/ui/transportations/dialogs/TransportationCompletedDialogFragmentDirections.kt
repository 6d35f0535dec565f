/*
 * Builds the navigation commands used when leaving the transportation-completed dialog. Two
 * factories create this dialog's own actions, to the transportations tabs and the trips tabs, and
 * return private data classes typed as NavDirections. All the other factories pass their arguments
 * straight to MainNavigationDirections, so callers holding only this class can still reach the
 * shared global actions. A navigation controller reads each direction's actionId and arguments,
 * and the arguments Bundle is built again on every read. No state is shared between calls and no
 * call order is needed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.dialogs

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
 * The private constructor blocks instances, so callers reach every factory through the companion
 * object, e.g. TransportationCompletedDialogFragmentDirections.actionToTrips().
 */
class TransportationCompletedDialogFragmentDirections private constructor() {
  companion object {
    /**
     * With no argument this yields a direction holding TransportationsType.ACTIVE. The return type
     * is NavDirections, so callers never see the private data class.
     */
    fun actionRequestCompletedDialogToTransportationsTabs(transportationsType:
        TransportationsType = TransportationsType.ACTIVE): NavDirections =
        ActionRequestCompletedDialogToTransportationsTabs(transportationsType)

    /**
     * With no argument the trips tabs open on TripsType.EXECUTING. As with the transportations
     * action, only the NavDirections interface is exposed.
     */
    fun actionRequestCompletedDialogToTripsTabs(tripsType: TripsType = TripsType.EXECUTING):
        NavDirections = ActionRequestCompletedDialogToTripsTabs(tripsType)

    /**
     * This factory and every one after it add no logic of their own. A default written here is
     * applied before forwarding, so editing it here does not change the default in
     * MainNavigationDirections, and editing that one does not change this.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null) =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment() =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE) = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * This forwarder declares NavDirections as its return type, unlike most neighbours, which take
     * whatever type MainNavigationDirections returns.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING):
        NavDirections = MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Arguments are passed by position, so any reordering of parameters in
     * MainNavigationDirections must be mirrored here or values will land in the wrong slots.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ) = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades
        )

    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData) = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    fun actionToLocationTrackingRequest() =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization() = MainNavigationDirections.actionToInitialization()

    fun actionToDashboard(needExplainForbiddenError: Boolean) =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false) =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    fun actionToErrorBottomSheet(title: String, description: String) =
        MainNavigationDirections.actionToErrorBottomSheet(title,
        description)

    fun actionGlobalToUpdateReminder() = MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate() = MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport() = MainNavigationDirections.actionGlobalToAppNotSupport()

    fun actionToCargoError(errorType: CargoError) = MainNavigationDirections.actionToCargoError(errorType)

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem) = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet() =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) =
        MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean) =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase() = MainNavigationDirections.actionToShowCase()

    fun actionToOperationDetails(transactionId: String, notificationId: String?) =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?) =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?) = MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Five values are forwarded by position, three of them optional. A call with only
     * startDestination and walletId sends AccountType.Unknown, a null methods array and a null
     * transactionId.
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null
    ) = MainNavigationDirections.actionToSingleAccount(startDestination,
        walletId, accountType, availableMethods, transactionId)

    fun actionToTruckRatingsFragment() = MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment() = MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * versionStamp is a Joda DateTime and is forwarded unchanged together with the three string
     * identifiers.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ) = MainNavigationDirections.actionToAuction(cargoId, contractId,
        auctionId, versionStamp)

    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData) = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ) = MainNavigationDirections.actionToCargoChangesReject(cargoId,
        versionStamp, auctionId)

    fun actionToFuelAccountDetails(id: String) = MainNavigationDirections.actionToFuelAccountDetails(id)

    fun actionToNotificationsGroups() = MainNavigationDirections.actionToNotificationsGroups()

    fun actionToPushSettings() = MainNavigationDirections.actionToPushSettings()

    fun actionToUserResources(tabItem: TabItem) =
        MainNavigationDirections.actionToUserResources(tabItem)

    fun actionToRepairRequest() = MainNavigationDirections.actionToRepairRequest()

    fun actionToRejectRequest(requestId: String) = MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * isSuggestResourcesAvailable defaults to false here, so callers that omit it always forward
     * false, whatever the target's own default is.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ) = MainNavigationDirections.actionToCatalogSelection(contractId,
        cargoId, catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * The default id is a fixed string key that is forwarded as is. A caller passing its own value
     * replaces it completely.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String) =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The same pattern applies here: a fixed default key that a caller can override.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    fun actionToLoadRequestFragment(filters: CargosFilters? = null) =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * This is a third factory whose default is a fixed string key.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    fun actionToChatFragment(requestId: String, mode: ChatScreenMode) =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String) =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ) = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * This factory has no defaults, so every caller must supply the url, the contract and the
     * replenishment type.
     */
    fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
    ) = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
  }

  /**
   * Being a data class, two instances holding the same TransportationsType are equal and share a
   * hash code.
   */
  private data class ActionRequestCompletedDialogToTransportationsTabs(
    val transportationsType: TransportationsType = TransportationsType.ACTIVE
  ) : NavDirections {
    /**
     * The action id is fixed per class. The controller resolves it from the current destination,
     * so that destination's graph must define this action.
     */
    override val actionId: Int = R.id.action_request_completed_dialog_to_transportations_tabs

    /**
     * The getter has no backing field, so each read allocates a fresh Bundle holding at most one
     * entry.
     */
    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      get() {
        val result = Bundle()
        // The storage method is picked at runtime by checking which interface the type implements.
        // Parcelable is tried first, so a type implementing both is stored as a parcelable. The
        // key must match the argument name the destination reads.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putParcelable("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putSerializable("transportationsType", this.transportationsType as Serializable)
        }
        // If TransportationsType implements neither interface, no branch runs and the returned
        // Bundle is empty.
        return result
      }
  }

  /**
   * This mirrors the transportations action, differing only in argument type, key and action id. A
   * direction holding TripsType.EXECUTING equals any other holding the same value.
   */
  private data class ActionRequestCompletedDialogToTripsTabs(
    val tripsType: TripsType = TripsType.EXECUTING
  ) : NavDirections {
    /**
     * The id is fixed, so navigate succeeds only from a destination whose graph defines this
     * action.
     */
    override val actionId: Int = R.id.action_request_completed_dialog_to_trips_tabs

    /**
     * The Bundle is rebuilt on every access, so changing it after reading does not affect later
     * reads.
     */
    override val arguments: Bundle
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      get() {
        val result = Bundle()
        // The same Parcelable-first check applies under the key "tripsType", which the receiving
        // destination must use to read it back.
        if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putParcelable("tripsType", this.tripsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putSerializable("tripsType", this.tripsType as Serializable)
        }
        // If TripsType matches neither branch, the Bundle comes back with no entries.
        return result
      }
  }
}
