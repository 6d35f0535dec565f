/*
 * Exposes one navigation factory per destination, each returning a NavDirections, through the
 * companion of a class that is never instantiated. Every function forwards its arguments unchanged
 * and in the same order to the same-named function of MainNavigationDirections, and returns that
 * result. Each call passes every parameter explicitly. The defaults declared here are therefore
 * what callers get when they omit an argument, and MainNavigationDirections' own defaults are
 * never reached through this class. The sites selection default id matches the default in
 * SitesSelectionFragmentArgs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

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
 * The private constructor leaves the companion functions as the only usable members; no instance
 * can be created outside this class.
 */
public class SitesSelectionFragmentDirections private constructor() {
  public companion object {
    /**
     * Period may be omitted, so actionToRateApp(type) forwards (type, null) and callers without a
     * period need not pass one.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Without an argument this forwards TransportationsType.ACTIVE, so changing the default
     * changes every caller that omits it.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Omitting tripsType forwards TripsType.EXECUTING, so actionToTrips() and
     * actionToTrips(TripsType.EXECUTING) build the same directions.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required strings and fromTrades defaults to false, so
     * actionToCargo("a", "b") forwards ("a", "b", false).
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Only cargoId is required: requestType falls back to RequestType.Simple and cargoFullInfo to
     * null, and both are forwarded explicitly.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is passed through untouched alongside the sheet data; the same
     * SelectBottomSheetData type also feeds actionToAuctionConfirmation.
     */
    public fun actionToSelectBottomSheet(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must state it.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters have defaults, so actionToSearch() forwards (null, false); subscriptionId
     * may also be passed as null explicitly.
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    public fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

    public fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(
      resultKey: String,
      userSubscriptionItem: UserSubscriptionItem
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers must pass it even when it is null;
     * actionToCreateInvoice and actionToMapFragment follow the same rule for their nullable
     * parameter.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination is nullable but required, and walletId is the only required non-null value.
     * accountType defaults to AccountType.Unknown, and availableMethods and transactionId default
     * to null. So actionToSingleAccount(null, "w") forwards (null, "w", AccountType.Unknown, null,
     * null).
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
     * Takes versionStamp last, whereas actionToCargoChangesReject takes it second and puts
     * auctionId last; positional callers of either function must keep its own order.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId,  contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId,
        versionStamp,auctionId)

    fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

    fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

    fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    public fun actionToUserResources(
      tabItem: TabItem
    ): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(
    ): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(
      requestId: String
    ): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * Four arguments are required, in the order contractId, cargoId, catalog, resultKey, and
     * isSuggestResourcesAvailable defaults to false. contractId comes before cargoId here, the
     * reverse of actionToAuction, so positional calls must match each signature.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
      contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable
    )

    /**
     * Omitting id forwards the literal "cargoRequestVerificationScreenData".
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections = MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Omitting id forwards "foundRequestsData".
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so actionToLoadRequestFragment() forwards null rather than any
     * filter set.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections
      = MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * The default id, "sitesSelectionScreenData", is the same literal SitesSelectionFragmentArgs
     * uses when its id key is missing; changing one without the other makes the two defaults
     * differ.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * requestId and mode are both required; no default mode is chosen here.
     */
    public fun actionToChatFragment(
      requestId: String,
      mode: ChatScreenMode
    ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required, while title defaults to null
     * and isPaymentCompleted to false. So a three-argument call forwards (contractId,
     * correlationId, type, null, false).
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
      contractId, correlationId, replenishmentType, title, isPaymentCompleted
    )

    /**
     * All three arguments are required, and the url string is forwarded unchanged.
     */
    fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections =
      MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
  }
}
