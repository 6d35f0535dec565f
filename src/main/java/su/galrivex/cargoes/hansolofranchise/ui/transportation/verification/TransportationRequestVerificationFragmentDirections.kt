/*
 * Builds the NavDirections objects, each an action id paired with an argument Bundle, that the
 * transportation request verification screen gives to navigation. Two private data classes
 * describe the destinations that belong to this screen and rebuild their Bundle on every read of
 * arguments. The companion object is the only way to obtain them, because the outer constructor is
 * private and the classes are hidden behind the NavDirections return type. Every other companion
 * function hands its arguments unchanged to MainNavigationDirections and returns what that call
 * builds, keeping its own default values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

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
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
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
 * The private constructor means no instance is ever made, so callers use only the companion
 * functions.
 */
class TransportationRequestVerificationFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal requestId, requestNumber, requestType and
   * isArchived compare equal and share a hash code.
   */
  private data class ActionTransportationVerificationToRequestDetailsTabs(
    val requestId: String,
    val requestNumber: String,
    val requestType: RequestType,
    val isArchived: Boolean = false
  ) : NavDirections {
    /**
     * The id is fixed per class, so every instance of this class names the same navigation action
     * whatever its arguments.
     */
    override val actionId: Int = R.id.action_transportation_verification_to_request_details_tabs

    /**
     * A new Bundle is built on every read, so changes to the values are impossible after
     * construction and each reader gets its own copy. The string keys are how the destination
     * looks up its arguments, so renaming a key here without renaming it there loses the value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        // The storage form is chosen by testing the declared class RequestType, not the runtime
        // instance. Parcelable is tested first, so a type implementing both is stored as
        // Parcelable. An enum class has no Parcelable unless declared, but inherits Serializable
        // from java.lang.Enum, so it takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putSerializable("requestType", this.requestType as Serializable)
        } else {
          // The throw happens when arguments is read, typically at navigation time, not when the
          // direction is created by the factory.
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // isArchived is always written, so the destination receives false rather than a missing
        // key when the caller relies on the default.
        result.putBoolean("isArchived", this.isArchived)
        return result
      }
  }

  /**
   * This single-field direction defaults to TransportationsType.ACTIVE, so an instance built with
   * no argument still carries a value.
   */
  private data class ActionTransportationVerificationToTransportationsTabs(
    val transportationsType: TransportationsType = TransportationsType.ACTIVE
  ) : NavDirections {
    override val actionId: Int = R.id.action_transportation_verification_to_transportations_tabs

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-then-Serializable test as above, applied to TransportationsType. Here
        // there is no final branch, so a type implementing neither yields a Bundle without the
        // transportationsType key and no exception.
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putParcelable("transportationsType", this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putSerializable("transportationsType", this.transportationsType as Serializable)
        }
        return result
      }
  }

  /**
   * The factories declare NavDirections as their return type, which lets them return the private
   * classes without exposing them.
   */
  companion object {
    /**
     * The default ACTIVE is repeated here as well as on the class, so calling with no argument
     * gives ACTIVE through either path.
     */
    fun actionTransportationVerificationToTransportationsTabs(transportationsType: TransportationsType
        = TransportationsType.ACTIVE): NavDirections =
        ActionTransportationVerificationToTransportationsTabs(transportationsType)

    /**
     * Arguments are passed positionally into the data class, so their order here has to match the
     * constructor order: id, number, type, archived flag.
     */
    fun actionTransportationVerificationToRequestDetailsTabs(
      requestId: String,
      requestNumber: String,
      requestType: RequestType,
      isArchived: Boolean = false
    ): NavDirections = ActionTransportationVerificationToRequestDetailsTabs(requestId,
        requestNumber, requestType, isArchived)

    /**
     * From here on each function delegates to MainNavigationDirections; this class adds nothing to
     * the action id or Bundle that call returns.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * This forwards to a shared action, separate from
     * actionTransportationVerificationToTransportationsTabs above, though both take a
     * TransportationsType defaulting to ACTIVE.
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * This RequestType is the one in the core.entities.cargo package, written out in full because
     * the simple name RequestType already refers to the imported core.entities.request type used
     * by the request details direction.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType =
          su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is passed through unchanged alongside the sheet data.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters have defaults, so a bare call passes a null subscriptionId and toTrades
     * false.
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable and forwarded as is, so callers without a notification pass null.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is required beyond the nullable startDestination; accountType defaults to
     * AccountType.Unknown, and availableMethods and transactionId default to null.
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * versionStamp is a Joda DateTime handed over unchanged, in the same position order as the
     * shared action's parameters.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The parameter order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction, so positional calls must follow this order.
     */
    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * isSuggestResourcesAvailable is the only optional parameter and defaults to false.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * When the caller gives no id, the literal "cargoRequestVerificationScreenData" is forwarded
     * as the id.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * With no argument the id forwarded is "foundRequestsData".
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so a bare call forwards null filters.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * With no argument the id forwarded is "sitesSelectionScreenData".
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false; the three required values are
     * forwarded in the order contractId, correlationId, replenishmentType.
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * url, contractId and replenishmentType are all required and forwarded in that order, with no
     * defaults.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
