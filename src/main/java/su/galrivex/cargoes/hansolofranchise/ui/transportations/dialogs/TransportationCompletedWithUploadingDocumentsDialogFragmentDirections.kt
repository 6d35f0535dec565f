/*
 * Provides the navigation actions available from the dialog that reports a transportation as
 * completed with document uploading, each returned as a NavDirections that a NavController can
 * follow. Three actions are private data classes defined here, each pairing a fixed R.id action
 * with a Bundle built fresh on every read of arguments. All remaining factories in the companion
 * forward their arguments unchanged to MainNavigationDirections, so this dialog exposes the same
 * global actions as the main graph. Callers never instantiate the outer class and only use the
 * companion functions.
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
 * The private constructor leaves the companion factories as the only way to obtain directions, and
 * every one of them returns the NavDirections interface rather than a concrete type.
 */
class TransportationCompletedWithUploadingDocumentsDialogFragmentDirections private constructor() {
  /**
   * Action to the transportations tabs, carrying one enum-like argument that defaults to ACTIVE
   * when the caller omits it; being a data class, two instances with the same type compare equal.
   */
  private data class ActionToTransportationsTabs(
    public val transportationsType: TransportationsType = TransportationsType.ACTIVE
  ) : NavDirections {
    /**
     * The action id must match an action declared in the navigation graph, otherwise navigating
     * with these directions fails at runtime.
     */
    public override val actionId: Int = R.id.action_to_transportations_tabs

    /**
     * A new Bundle is built on each access, so changes a caller makes to a returned Bundle do not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable; if the type implements neither, the key is never written and the returned
        // Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          // The cast cannot fail here because the class check above already proved the type is
          // assignable to Parcelable.
          result.putParcelable("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          // The receiving side must read this key back as a Serializable under the same name
          // "transportationsType", or it gets nothing.
          result.putSerializable("transportationsType", this.transportationsType as Serializable)
        }
        return result
      }
  }

  /**
   * Action to the trips tabs, same shape as the transportations action but with a trips type that
   * defaults to EXECUTING.
   */
  private data class ActionToTripsTabs(
    public val tripsType: TripsType = TripsType.EXECUTING
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_trips_tabs

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same two-branch choice as above: a Parcelable type goes through putParcelable, otherwise
        // a Serializable type goes through putSerializable, and a type implementing neither leaves
        // the Bundle empty.
        if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putParcelable("tripsType", this.tripsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putSerializable("tripsType", this.tripsType as Serializable)
        }
        return result
      }
  }

  /**
   * Action to the document upload screen; the request id is required while the request number may
   * be null.
   */
  private data class ActionToUploadDocuments(
    public val requestId: String,
    public val requestNumber: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_upload_documents

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are stored under keys that the destination must read with the same names.
        result.putString("requestId", this.requestId)
        // A null requestNumber still writes the key, with a null value, so the destination sees
        // the key present even when no number was given.
        result.putString("requestNumber", this.requestNumber)
        return result
      }
  }

  /**
   * The first three factories build the private classes above; every later one only delegates to
   * MainNavigationDirections with the same parameters in the same order.
   */
  public companion object {
    /**
     * Omitting the argument yields ACTIVE, the same default the data class itself declares.
     */
    public fun actionToTransportationsTabs(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections = ActionToTransportationsTabs(transportationsType)

    public fun actionToTripsTabs(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        ActionToTripsTabs(tripsType)

    /**
     * No default is given for requestNumber, so callers must pass null explicitly when there is no
     * number.
     */
    public fun actionToUploadDocuments(requestId: String, requestNumber: String?): NavDirections =
        ActionToUploadDocuments(requestId, requestNumber)

    /**
     * A null period, the default, is passed on as is; how it is handled is decided by
     * MainNavigationDirections.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Uses a different action from actionToTransportationsTabs above even though both take a
     * transportations type with the same ACTIVE default.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Likewise distinct from actionToTripsTabs, with the same EXECUTING default for the trips
     * type.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so actionToCargo("c1", "42") forwards ("c1", "42", false).
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only a cargo id, this forwards RequestType.Simple and a null CargoFullInfo.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * The flag has no default here, so every caller must decide it explicitly.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional; actionToSearch() forwards (null, false).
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

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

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
     * Only startDestination and walletId lack defaults, and startDestination may still be null;
     * the array, transaction id and account type fall back to null, null and AccountType.Unknown.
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
     * versionStamp is a Joda DateTime and must be passed by the caller, as must all three ids.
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
     * Parameter order here is cargo id, version stamp, auction id, which differs from
     * actionToAuction; arguments are positional in the forwarded call.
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

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * isSuggestResourcesAvailable is the only optional argument and defaults to false.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    /**
     * When no id is supplied, the literal default string is forwarded unchanged, so every default
     * call passes the same value.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Same pattern: the default id is a fixed literal forwarded as is.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Same fixed-literal default for the id as the two actions above.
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
     * title defaults to null and isPaymentCompleted to false, so a call with only the three
     * required values forwards (contractId, correlationId, type, null, false).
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
     * All three arguments are required here, with no defaults, and are passed straight through in
     * the order url, contract id, replenishment type.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
