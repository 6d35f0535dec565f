/*
 * Builds the NavDirections objects that a point-of-sale details dialog hands to the navigation
 * controller to leave for other destinations. The share action is its own private data class,
 * which packs one DataToShare argument into a Bundle under the key "data". The great-choice action
 * carries only an action id. Every other companion function forwards its arguments unchanged to
 * MainNavigationDirections, so their ids, argument keys and bundles are decided there. The class
 * has a private constructor and no members, so callers reach everything through the companion
 * functions.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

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
import su.galrivex.cargoes.hansolofranchise.ui.map.data.DataToShare
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The private constructor blocks instantiation, so the class serves only as a holder for the
 * companion factory functions.
 */
class PointOfSaleDetailsDialogDirections private constructor() {
  /**
   * As a data class, two instances with equal data are equal and hash alike, so comparing
   * directions compares their payloads.
   */
  private data class ActionToSharePointOfSaleDialog(
    public val `data`: DataToShare,
  ) : NavDirections {
    /**
     * The NavController resolves this id against the actions reachable from the current
     * destination and fails if none matches.
     */
    public override val actionId: Int = R.id.action_to_sharePointOfSaleDialog

    /**
     * This is a getter with no backing field, so each read builds a new Bundle from the current
     * data.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class DataToShare, not the runtime class of data, so the
        // same branch is taken on every call. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(DataToShare::class.java)) {
          // The key "data" must equal the argument name the receiving destination reads, or the
          // value is not found there.
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DataToShare::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // This is thrown when arguments is read, not when the object is built, so a bad type
          // only shows up at navigation time.
          throw UnsupportedOperationException(DataToShare::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public
        /**
         * The private data class is returned as plain NavDirections, so callers cannot read or
         * copy its data field.
         */
        fun actionToSharePointOfSaleDialog(`data`: DataToShare): NavDirections = ActionToSharePointOfSaleDialog(data)

    /**
     * ActionOnlyNavDirections holds just the action id and supplies an empty argument bundle, so
     * the destination receives no values from here.
     */
    public fun actionToGreatChoiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_greatChoiceFragment)

    public
        /**
         * Period defaults to null, so a caller can pass only the rating type.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public
        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    public
        /**
         * Kotlin applies the default before forwarding, so a caller that omits the argument sends
         * ACTIVE explicitly.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    public
        /**
         * An omitted trips type is sent as EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    public
        /**
         * The two id strings are required; fromTrades is false unless a caller sets it.
         */
        fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber,
        fromTrades)

    public
        /**
         * An omitted request type becomes RequestType.Simple, and cargoFullInfo stays null unless
         * supplied.
         */
        fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public
        /**
         * resultKey and the sheet data pass through untouched; this function does no checking on
         * either.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public
        fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    public
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    public
        /**
         * Both parameters are optional, so a bare call forwards a null subscriptionId and a false
         * toTrades.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public
        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    public
        fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    public
        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

    public
        fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    public
        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

    public
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    public
        fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public
        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    public
        /**
         * notificationId may be null, but transactionId must be supplied.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    public
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public
        fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    public
        /**
         * Only walletId is required and non-null. startDestination has no default, so callers must
         * pass it even when it is null. An omitted accountType becomes AccountType.Unknown.
         */
        fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    public
        fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public
        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

    public
        /**
         * All four values are required. versionStamp is a Joda DateTime passed through as is.
         */
        fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    public
        /**
         * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction, so
         * positional callers must follow this order.
         */
        fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    public
        fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    public
        fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    public
        fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public
        fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    public
        /**
         * isSuggestResourcesAvailable is the only optional value and is false by default.
         */
        fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    public
        /**
         * When no id is given, the fixed string "cargoRequestVerificationScreenData" is forwarded
         * as the id.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public
        fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public
        /**
         * An omitted id becomes the fixed string "foundRequestsData".
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"):
        NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

    public
        /**
         * With no filters, a null CargosFilters is forwarded.
         */
        fun actionToLoadRequestFragment(
      filters: CargosFilters? = null,
    ): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

    public
        /**
         * An omitted id becomes the fixed string "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    public
        fun actionToChatFragment(
      requestId: String,
      mode: ChatScreenMode,
    ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

    public
        fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    public
        /**
         * contractId, correlationId and replenishmentType are required. title stays null and
         * isPaymentCompleted stays false unless a caller sets them.
         */
        fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    public
        /**
         * There are no defaults here, so the url, contract id and replenishment type must all be
         * supplied.
         */
        fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
