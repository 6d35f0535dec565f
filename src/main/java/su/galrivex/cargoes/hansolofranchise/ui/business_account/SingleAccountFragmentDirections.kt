/*
 * Builds navigation actions for the single-account screen by handing every call straight to
 * MainNavigationDirections with the same arguments in the same order, so each method returns
 * whatever NavDirections that shared graph object produces. The class holds no state and does no
 * checks or changes of its own; all behaviour lives in the shared object. Callers obtain an action
 * here and pass it to a NavController. Default parameter values are applied here before
 * forwarding, so a shorter call still sends a complete argument list. Changing a signature here
 * without matching MainNavigationDirections breaks compilation, not runtime.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.navigation.NavDirections
import org.joda.time.DateTime
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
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
 * The private constructor means the class is never instantiated; every action is reached through
 * the companion object.
 */
class SingleAccountFragmentDirections private constructor() {
  /**
   * Every function below is a single-expression delegate with no branching, so any failure comes
   * from the shared directions call, not from here.
   */
  companion object {
    /**
     * Period is nullable and defaults to null, so actionToRateApp(type) forwards type together
     * with a null period.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument, the call forwards TransportationsType.ACTIVE.
     */
    public
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * For example, actionToTrips() builds directions with TripsType.EXECUTING, while
     * actionToTrips(other) forwards the given value unchanged.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Both identifiers are required strings; fromTrades falls back to false when omitted, so
     * actionToCargo("c1", "n1") forwards ("c1", "n1", false).
     */
    public fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Omitting the last two arguments sends RequestType.Simple and a null CargoFullInfo, leaving
     * the destination to work without preloaded cargo details.
     */
    public fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * The resultKey string is forwarded exactly as given; this function neither checks it for
     * emptiness nor makes it unique.
     */
    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
        SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * There is no default here, so every caller has to state explicitly whether the
     * forbidden-error explanation is needed.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional: actionToSearch() forwards a null subscription id and toTrades
     * set to false.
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
     * The CargoError value is passed on as is; which screen content it selects is decided outside
     * this class.
     */
    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers pass null explicitly when no
     * notification is involved.
     */
    public
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * A null pointId is allowed and is forwarded as null rather than being replaced.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId lack defaults; actionToSingleAccount(null, "w1") forwards
     * (null, "w1", AccountType.Unknown, null, null). availableMethods is an Array, so the array
     * reference itself is what is passed along.
     */
    public
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination,
        walletId, accountType, availableMethods, transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four arguments are required, including the DateTime versionStamp, so an auction action
     * cannot be created without a version value.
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
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The parameter order here is cargoId, versionStamp, auctionId, unlike actionToAuction, and it
     * is forwarded in exactly this order.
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

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * Four arguments are mandatory, and isSuggestResourcesAvailable is false unless the caller
     * enables it.
     */
    public
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * When no id is given, the fixed default string is forwarded as the id; passing another string
     * replaces it.
     */
    public
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Like the other id-based actions, the default string is used only when the caller omits id.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A null CargosFilters is the default, so the load-request screen opens with no filters passed
     * in.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * actionToReplenishmentFragment("k", "r", type) forwards ("k", "r", type, null, false); title
     * and isPaymentCompleted are the only optional values.
     */
    public
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * The url string is forwarded without parsing or validation, together with the contract id and
     * replenishment type.
     */
    public
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
