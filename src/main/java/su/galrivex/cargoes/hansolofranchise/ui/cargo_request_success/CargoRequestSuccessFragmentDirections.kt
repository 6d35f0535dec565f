/*
 * Builds the NavDirections objects that navigation from the cargo request success screen uses. Two
 * private data classes hold the arguments of this screen's two local actions that take parameters,
 * and pack them into a fresh Bundle under fixed string keys when the navigation framework reads
 * their arguments. The third local action takes no arguments and is wrapped in
 * ActionOnlyNavDirections. The remaining companion functions forward unchanged to
 * MainNavigationDirections, so callers can reach the shared actions through this one class. A
 * caller gets a NavDirections from the companion and hands it to a NavController; the class itself
 * cannot be instantiated.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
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
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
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
 * The private constructor leaves the companion object as the only way to use this class.
 */
class CargoRequestSuccessFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two directions built with the same subscriptionId and
   * toTrades are equal. The defaults apply when a caller leaves an argument out.
   */
  private data class ActionRequestSuccessToCargosSearch(
    public val subscriptionId: String? = null,
    public val toTrades: Boolean = false,
  ) : NavDirections {
    /**
     * The navigation framework resolves the target destination from this action id, not from the
     * class.
     */
    public override val actionId: Int = R.id.action_request_success_to_cargos_search

    /**
     * The getter builds a new Bundle on every read, so changes a receiver makes to one Bundle
     * never reach this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString also accepts null, so a missing subscriptionId is still written as a key with
        // a null value rather than left out.
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("toTrades", this.toTrades)
        return result
      }
  }

  /**
   * orderKeySt and orderNumber may be null but have no defaults, so every caller must pass them,
   * even if only as null. fromSuccess and externalType fall back to false and NONE.
   */
  private data class ActionRequestSuccessToWbDrive(
    public val cargoId: String,
    public val orderKeySt: String?,
    public val orderNumber: String?,
    public val fromSuccess: Boolean = false,
    public val externalType: ExternalIntegrationTypeStatus = ExternalIntegrationTypeStatus.NONE,
  ) : NavDirections {
    /**
     * This action id tells the navigation framework which destination to open for this data class.
     */
    public override val actionId: Int = R.id.action_request_success_to_wb_drive

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cargoId", this.cargoId)
        result.putString("orderKeySt", this.orderKeySt)
        result.putString("orderNumber", this.orderNumber)
        result.putBoolean("fromSuccess", this.fromSuccess)
        // Picks the Bundle method by checking the declared class, not the instance, so every call
        // takes the same branch. Parcelable is tested first, so a type implementing both
        // interfaces is stored as Parcelable. If it implements neither, no externalType key is
        // written at all.
        if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
          result.putParcelable("externalType", this.externalType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
          result.putSerializable("externalType", this.externalType as Serializable)
        }
        // The order of the puts does not matter because Bundle entries are looked up by key.
        return result
      }
  }

  /**
   * Every function here is declared to return the NavDirections interface, which keeps the private
   * data classes out of callers' reach.
   */
  public companion object {
    /**
     * The defaults match those of the data class. For example, calling it with no arguments gives
     * a Bundle with subscriptionId set to null and toTrades set to false.
     */
    public fun actionRequestSuccessToCargosSearch(subscriptionId: String? = null,
        toTrades: Boolean = false): NavDirections = ActionRequestSuccessToCargosSearch(subscriptionId,
        toTrades)

    /**
     * ActionOnlyNavDirections carries just the action id and supplies an empty Bundle, so this
     * destination gets no arguments from here.
     */
    public fun actionRequestSuccessToMultiserviceDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_request_success_to_multiservice_details)

    /**
     * This only builds the private data class. Every argument, including externalType, is put into
     * the Bundle later, inside the arguments getter.
     */
    public fun actionRequestSuccessToWbDrive(
      cargoId: String,
      orderKeySt: String?,
      orderNumber: String?,
      fromSuccess: Boolean = false,
      externalType: ExternalIntegrationTypeStatus = ExternalIntegrationTypeStatus.NONE,
    ): NavDirections = ActionRequestSuccessToWbDrive(cargoId, orderKeySt, orderNumber, fromSuccess,
        externalType)

    /**
     * From here to the end, each function passes its parameters straight to the function of the
     * same name in MainNavigationDirections. The action id and the argument packing come from
     * there.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * When the caller gives no type, ACTIVE is passed on.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * When the caller gives no type, EXECUTING is passed on.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * When omitted, requestType defaults to RequestType.Simple and cargoFullInfo to null before
     * forwarding.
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
     * Unlike most forwarding functions, needExplainForbiddenError has no default, so callers must
     * decide it explicitly.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * This takes the same parameters and defaults as actionRequestSuccessToCargosSearch but
     * forwards to the shared action, so the two carry different action ids.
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

    /**
     * The CargoError value is forwarded as given. How it is stored in the Bundle is decided by
     * MainNavigationDirections.
     */
    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId may be null while transactionId is required.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections
        = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId must be non-null. startDestination is nullable without a default, and
     * availableMethods and transactionId default to null.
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
     * All four values, including the versionStamp DateTime, are required and forwarded in the same
     * order.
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
     * The parameter order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction, so positional calls must follow this order.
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
     * isSuggestResourcesAvailable is the only optional argument and defaults to false.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    /**
     * If the caller passes no id, the literal default string is forwarded. Callers may replace it
     * with another key.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * This uses the same default-string pattern as actionToCargoRequestVerification, here with its
     * own literal.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null filters value, which is also the default, is forwarded unchanged.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * This also uses a literal default id that callers can override.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections
        = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * The backticked parameter is simply named data and is forwarded as is.
     */
    public fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false. contractId, correlationId and
     * replenishmentType must be supplied.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * None of the three parameters has a default. The url string is forwarded without any checks
     * here.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
