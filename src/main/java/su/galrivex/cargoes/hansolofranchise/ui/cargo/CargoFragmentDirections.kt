/*
 * Builds the NavDirections values that navigation uses to leave this screen, each pairing an
 * action id with a Bundle of arguments. Four private data classes carry their own action ids and
 * fill their Bundle in the arguments getter; the companion object's functions are the only way to
 * create them, and they return the NavDirections interface. The remaining companion functions
 * build nothing here and hand their arguments to MainNavigationDirections. The Navigation
 * component reads actionId and arguments from whatever NavDirections the caller passes to it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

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
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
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
 * The private constructor means instances of this class are never made; callers use only the
 * companion object's functions.
 */
class CargoFragmentDirections private constructor() {
  /**
   * Carries a single PlannedArrivalTimeData under the Bundle key "data" for the action declared as
   * action_cargo_to_plannedArrivalTimeDialog.
   */
  private data class ActionCargoToPlannedArrivalTimeDialog(
    public val `data`: PlannedArrivalTimeData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cargo_to_plannedArrivalTimeDialog

    /**
     * The getter runs on every read, so each read builds and returns a fresh Bundle from the
     * current field values rather than a cached one.
     */
    public override val arguments: Bundle
      /**
       * The warning is silenced because each cast below runs only after isAssignableFrom has
       * confirmed at runtime that the class implements the target interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          // The check is on the class, not on the value, so a type that implements neither
          // interface fails when arguments is read, not when the object is constructed.
          throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a cost proposal, a route length and an optional VAT rate under three separate keys for
   * action_cargo_to_proposed_cost_info.
   */
  private data class ActionCargoToProposedCostInfo(
    public val proposalCost: ProposalCost,
    public val routeLength: Float,
    public val currentVatRate: VatRate?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cargo_to_proposed_cost_info

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          result.putParcelable("proposalCost", this.proposalCost as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          result.putSerializable("proposalCost", this.proposalCost as Serializable)
        } else {
          throw UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Float goes in unchanged, so a route length of 12.5 is read back as 12.5 under
        // "routeLength".
        result.putFloat("routeLength", this.routeLength)
        // currentVatRate may be null. The nullable casts let a null pass through, and it is stored
        // as a null entry under "currentVatRate" rather than leaving the key absent.
        if (Parcelable::class.java.isAssignableFrom(VatRate::class.java)) {
          result.putParcelable("currentVatRate", this.currentVatRate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(VatRate::class.java)) {
          result.putSerializable("currentVatRate", this.currentVatRate as Serializable?)
        } else {
          // This branch depends only on the VatRate class, so it throws even when currentVatRate
          // itself is null.
          throw UnsupportedOperationException(VatRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries only the ProposalCost, under "proposalCost", using the same
   * Parcelable-then-Serializable choice as the cost-info action above.
   */
  private data class ActionCargoToProposedCostSent(
    public val proposalCost: ProposalCost,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_cargo_to_proposed_cost_sent

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          result.putParcelable("proposalCost", this.proposalCost as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          result.putSerializable("proposalCost", this.proposalCost as Serializable)
        } else {
          throw UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Targets action_to_cargo_request. Only cargoId is required; requestType defaults to
   * RequestType.Simple and cargoFullInfo to null.
   */
  private data class ActionToCargoRequest(
    public val cargoId: String,
    public val requestType: RequestType = RequestType.Simple,
    public val cargoFullInfo: CargoFullInfo? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_cargo_request

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the other classes, this chain has no else branch. If RequestType implemented
        // neither interface, the "requestType" key would simply be left out and nothing would be
        // thrown.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putSerializable("requestType", this.requestType as Serializable)
        }
        // Bundle entries are keyed, so putting cargoId after requestType has no effect on how the
        // receiver reads them.
        result.putString("cargoId", this.cargoId)
        // The same silent skip applies to cargoFullInfo. When it is null and its class is
        // Parcelable or Serializable, the key is still written with a null value.
        if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
          result.putParcelable("cargoFullInfo", this.cargoFullInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
          result.putSerializable("cargoFullInfo", this.cargoFullInfo as Serializable?)
        }
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers never see the private classes and
   * can only create them through these functions.
   */
  public companion object {
    public fun actionCargoToProposedCostSent(proposalCost: ProposalCost): NavDirections =
        ActionCargoToProposedCostSent(proposalCost)

    /**
     * All three values are passed through untouched. Whether currentVatRate can be stored is
     * decided later, when arguments is read.
     */
    public fun actionCargoToProposedCostInfo(
      proposalCost: ProposalCost,
      routeLength: Float,
      currentVatRate: VatRate?,
    ): NavDirections = ActionCargoToProposedCostInfo(proposalCost, routeLength, currentVatRate)

    public fun actionCargoToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        ActionCargoToPlannedArrivalTimeDialog(data)

    /**
     * The defaults match those of ActionToCargoRequest. For example, actionToCargoRequest("42")
     * gives cargoId "42", requestType Simple and cargoFullInfo null.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = ActionToCargoRequest(cargoId, requestType, cargoFullInfo)

    /**
     * From here on, each function forwards its arguments unchanged to the function of the same
     * name in MainNavigationDirections, which decides the action id and the Bundle contents.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument given, the transportations destination is requested with
     * TransportationsType.ACTIVE.
     */
    public
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    public
        /**
         * With no argument given, TripsType.EXECUTING is passed on.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING):
        NavDirections = MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so actionToCargo(id, number) is the same call as passing false
     * explicitly.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional. A call with no arguments forwards a null subscriptionId and
     * toTrades false.
     */
    public
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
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
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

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

    public
        /**
         * Only startDestination and walletId must be given. accountType falls back to
         * AccountType.Unknown, and availableMethods and transactionId fall back to null.
         */
        fun actionToSingleAccount(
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

    public
        /**
         * The DateTime versionStamp is forwarded as-is alongside the three id strings.
         */
        fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    public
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
         * isSuggestResourcesAvailable defaults to false. The other four arguments, including the
         * resultKey, must be supplied.
         */
        fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    public
        /**
         * When no id is given, the fixed string "cargoRequestVerificationScreenData" is forwarded
         * as the id.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The default id here is the fixed string "foundRequestsData".
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    public
        /**
         * filters is optional, and a call with no arguments forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null):
        NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

    public
        /**
         * The default id is the fixed string "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * This takes the same PlannedArrivalTimeData as actionCargoToPlannedArrivalTimeDialog, but it
     * uses the action defined in MainNavigationDirections instead of this class's local
     * action_cargo_to_plannedArrivalTimeDialog id.
     */
    public fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    public
        /**
         * title defaults to null and isPaymentCompleted to false. contractId, correlationId and
         * replenishmentType are required.
         */
        fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    public
        /**
         * The url string is forwarded unchanged, together with the contract id and the
         * replenishment type.
         */
        fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
