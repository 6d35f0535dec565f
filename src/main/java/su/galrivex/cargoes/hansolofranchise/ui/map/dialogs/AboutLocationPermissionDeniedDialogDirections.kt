/*
 * Exposes the app's shared navigation actions under this dialog's directions type, so code
 * navigating from this dialog can call them by this name. Every companion function forwards its
 * arguments unchanged, in the same order, to the same-named function of MainNavigationDirections
 * and returns that result, so the destinations and argument handling live there. Default values
 * declared here are filled in at the call site before forwarding, so they decide what is sent when
 * a caller omits an argument. No state is kept, and the calls can be made in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.dialogs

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
 * The private constructor leaves the companion object as the only entry point; the class itself
 * cannot be instantiated.
 */
class AboutLocationPermissionDeniedDialogDirections private constructor() {
  /**
   * Functions sit in the companion so callers use them without an instance, e.g.
   * AboutLocationPermissionDeniedDialogDirections.actionToTrips().
   */
  companion object {
    /**
     * period defaults to null, so actionToRateApp(type) forwards (type, null).
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Omitting the argument forwards TransportationsType.ACTIVE; any other value passes through
     * untouched.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
            TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * actionToTrips() forwards TripsType.EXECUTING, while actionToTrips(someType) forwards
     * someType as is.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * No explicit return type is declared, so Kotlin infers it from
     * MainNavigationDirections.actionToCargo and a change there changes this signature too.
     * fromTrades defaults to false.
     */
    public fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ) = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * requestType defaults to RequestType.Simple and cargoFullInfo to null; e.g.
     * actionToCargoRequest(id) forwards (id, RequestType.Simple, null). The return type is
     * inferred from the forwarded call.
     */
    public fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

    /**
     * Both arguments are required and non-null, so a call without sheet data does not compile.
     */
    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must choose true or false
     * explicitly.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional: actionToSearch() forwards (null, false), and
     * actionToSearch(toTrades = true) forwards (null, true).
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    public fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    /**
     * Parameterless actions like this one only forward the call; nothing is computed here.
     */
    public fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

    public fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

    public fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers must pass null explicitly when
     * there is none; transactionId may not be null.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    /**
     * Same shape as actionToOperationDetails: contractId is required and non-null, while
     * notificationId must be given even when null.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId is nullable without a default, so a null argument is forwarded as null.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is non-null; startDestination must be passed even when null, accountType
     * defaults to AccountType.Unknown, and availableMethods and transactionId default to null. The
     * order is kept when forwarding, so any reordering here must be mirrored in the call.
     */
    public fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ) = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods,
        transactionId)

    public fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

    public fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four arguments are required; versionStamp is a Joda DateTime forwarded unchanged. The
     * order differs from actionToCargoChangesReject, where versionStamp comes before auctionId.
     */
    public fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ) = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Parameters run cargoId, versionStamp, auctionId, matching the forwarded call; named
     * arguments keep the two String ids from being swapped.
     */
    public fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ) = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

    public fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    public fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

    public fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    /**
     * tabItem has no default, so a TabItem must always be supplied.
     */
    public fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    public fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    public fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * isSuggestResourcesAvailable defaults to false; the other four are required and forwarded in
     * the same order.
     */
    public fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ) = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey,
        isSuggestResourcesAvailable)

    /**
     * When id is omitted, the literal "cargoRequestVerificationScreenData" is forwarded; a
     * caller-supplied id replaces it.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections
        = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * An omitted id forwards the literal "foundRequestsData"; any given string is passed through
     * instead.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so actionToLoadRequestFragment() forwards null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * An omitted id forwards the literal "sitesSelectionScreenData".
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
     * title defaults to null and isPaymentCompleted to false; e.g.
     * actionToReplenishmentFragment(c, r, t) forwards (c, r, t, null, false). The return type is
     * inferred from the forwarded call.
     */
    public fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ) = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title,
        isPaymentCompleted)

    /**
     * url, contractId and replenishmentType are all required and forwarded unchanged; the return
     * type is inferred from the delegated call.
     */
    public fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ) = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
  }
}
