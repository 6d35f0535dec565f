/*
 * Builds the `NavDirections` objects that callers hand to a navigation controller to move away
 * from this screen; the class holds no state, and every call returns a fresh object. Four targets
 * are local (technical support, trip-problem report, support requests), each offered as a "to"
 * action and a "replace by" action with its own action id. Only the trip-problem pair carries an
 * argument, so it uses two private data classes that put `tripId` into a `Bundle`. The other local
 * actions carry only an id. All remaining methods pass their arguments straight through to the
 * `MainNavigationDirections` method of the same name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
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
 * The private constructor prevents instances, so the class acts only as a namespace for the
 * companion's factory methods.
 */
class MailUsFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same `tripId` compare equal, because `equals` and
   * `hashCode` are derived from that single field.
   */
  private data class ActionMailUsToReportTripProblem(
    public val tripId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_mail_us_to_report_trip_problem
    /**
     * The getter creates a new `Bundle` on every read, so changes a caller makes to one returned
     * bundle do not show up in later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // `putString` stores the key even when `tripId` is null, so the receiving side finds
        // `tripId` present with a null value. This key must match the argument name the
        // destination reads.
        result.putString("tripId", this.tripId)
        return result
      }
  }

  /**
   * This has the same shape as the class above and differs only in `actionId`, so a new argument
   * must be added to both classes and both factory methods to keep them in step.
   */
  private data class ActionReplaceMailUsByReportTripProblem(
    public val tripId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_replace_mail_us_by_report_trip_problem
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  /**
   * Callers reach these as `MailUsFragmentDirections.actionX(...)` without an instance, and each
   * call allocates a new directions object.
   */
  public companion object {
    /**
     * `ActionOnlyNavDirections` carries only the action id and an empty arguments bundle.
     */
    public fun actionMailUsToTechnicalSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mail_us_to_technical_support)

    /**
     * This uses a different action id from the method above, so how the back stack is treated
     * depends on how the navigation graph defines each id.
     */
    public fun actionReplaceMailUsByTechnicalSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_replace_mail_us_by_technical_support)

    /**
     * Example: `actionMailUsToReportTripProblem("42").arguments` yields a bundle with `tripId` set
     * to "42". Calling it with no argument yields `tripId` mapped to null.
     */
    public fun actionMailUsToReportTripProblem(tripId: String? = null): NavDirections =
        ActionMailUsToReportTripProblem(tripId)

    /**
     * With the same `tripId`, this gives the same bundle as the method above; only the action id
     * differs.
     */
    public fun actionReplaceMailUsByReportTripProblem(tripId: String? = null): NavDirections =
        ActionReplaceMailUsByReportTripProblem(tripId)

    public fun actionMailUsToSupportRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mail_us_to_support_requests)

    /**
     * This is the replace counterpart of the support-requests action and carries no arguments.
     */
    public fun actionReplaceMailUsBySupportRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_replace_mail_us_by_support_requests)

    /**
     * From here on, the defaults are evaluated in this class before delegating. If the defaults in
     * `MainNavigationDirections` change, these will not follow, so keep the two in step.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * A call with no argument passes `TransportationsType.ACTIVE` explicitly to the shared action.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * A call with no argument sends `TripsType.EXECUTING`.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * `fromTrades` is false unless the caller sets it. `cargoId` and `orderNumber` are both
     * strings, so swapping them positionally would still compile.
     */
    public fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * When no argument is given, this sends `RequestType.Simple` with a null `cargoFullInfo`.
     */
    public fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * `resultKey` is forwarded as given; it is not checked here.
     */
    public fun
        actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * There is no default, so every caller must decide whether `needExplainForbiddenError` is set.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * A call with no arguments sends a null `subscriptionId` and `toTrades` set to false.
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

    public fun
        actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * `notificationId` is nullable but has no default, so callers must pass null explicitly when
     * there is none.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * As above, `notificationId` must be passed even when it is null.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * `startDestination` is nullable but required. When omitted, the others fall back to
     * `AccountType.Unknown`, a null `availableMethods` array and a null `transactionId`.
     */
    public fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections =
        MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
        availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * Three string ids come before `versionStamp`, so a positional mix-up among them would not be
     * caught by the compiler.
     */
    public fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The argument order here (cargo, stamp, auction) differs from `actionToAuction` (cargo,
     * contract, auction, stamp), so named arguments are the safer choice when switching between
     * them.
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
     * `isSuggestResourcesAvailable` defaults to false. The other four arguments are required, and
     * three of them are strings that could be swapped without a compile error.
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
     * Example: calling this with no argument sends the literal
     * `"cargoRequestVerificationScreenData"` as `id`.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Calling this with no argument sends `"foundRequestsData"` as `id`.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null `filters` value is passed on unchanged when the caller gives none.
     */
    public fun
        actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Calling this with no argument sends `"sitesSelectionScreenData"` as `id`.
     */
    public fun actionToSitesSelectionFragment(id: String =
        "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both `requestId` and `mode` are required; there are no defaults.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    /**
     * Only `contractId` is forwarded.
     */
    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * When omitted, `title` is null and `isPaymentCompleted` is false. `contractId` and
     * `correlationId` are both strings, so their order matters.
     */
    public fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false,
    ): NavDirections =
        MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * `url` is forwarded unchanged, together with the contract and replenishment type.
     */
    public fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
