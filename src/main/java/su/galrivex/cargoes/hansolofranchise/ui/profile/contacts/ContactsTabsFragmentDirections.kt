/*
 * Gives the contacts tabs screen a set of navigation actions, each of which forwards its arguments
 * to the same-named function in MainNavigationDirections and returns that function's NavDirections
 * unchanged. No type here holds state or builds a destination itself. The only logic of its own is
 * the default parameter values, which are resolved at the call into this class and then passed on
 * explicitly. A caller gets a NavDirections from one of these functions and hands it to its
 * navigation controller; the calls need no set order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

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
 * The private constructor blocks instances, so callers use only the companion functions, such as
 * ContactsTabsFragmentDirections.actionToDashboard(false).
 */
class ContactsTabsFragmentDirections private constructor() {
  /**
   * Each function passes its parameters in the same order as it declares them, so changing a
   * parameter list here means changing the matching call in MainNavigationDirections as well.
   */
  companion object {
    /**
     * Period is the Joda-Time type; period is nullable with a null default, so
     * actionToRateApp(type) sends type and null.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Defaults are resolved in this file, so actionToTransportations() sends
     * TransportationsType.ACTIVE explicitly; editing this default changes what callers get without
     * touching MainNavigationDirections.
     */
    fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections
        = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Called with no argument, this sends TripsType.EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades is false unless the caller sets it, so actionToCargo("c1", "n1") sends "c1",
     * "n1", false.
     */
    fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only a cargoId, this sends RequestType.Simple and a null cargoFullInfo.
     */
    fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null): NavDirections =
        MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

    /**
     * resultKey and the sheet data pass through untouched; actionToAuctionConfirmation takes the
     * same pair of parameter types.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must choose true or false.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters have defaults, so actionToSearch() sends a null subscriptionId and toTrades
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

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections =
        MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers must pass it, even as null;
     * actionToCreateInvoice follows the same rule.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId lack defaults; actionToSingleAccount(null, "w1") sends
     * null, "w1", AccountType.Unknown, null, null in that order.
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(
        startDestination, walletId, accountType, availableMethods, transactionId
    )

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * versionStamp is a Joda-Time DateTime and is required here; actionToCargoChangesReject takes
     * one too, but between cargoId and auctionId.
     */
    fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections =
        MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections =
        MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

    fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    fun actionToPushSettings(): NavDirections =
        MainNavigationDirections.actionToPushSettings()

    fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    fun actionToRepairRequest(): NavDirections =
        MainNavigationDirections.actionToRepairRequest()

    fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * contractId and cargoId are adjacent String parameters, so swapped positional arguments still
     * compile; named arguments keep them apart. isSuggestResourcesAvailable is false unless given.
     */
    fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false): NavDirections =
        MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * The default id is a fixed string key, so actionToCargoRequestVerification() sends
     * "cargoRequestVerificationScreenData"; actionToFoundRequestsFragment and
     * actionToSitesSelectionFragment use the same pattern with their own keys.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so actionToLoadRequestFragment() sends no filters.
     */
    fun actionToLoadRequestFragment(
        filters: CargosFilters? = null,
    ): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both arguments are required; mode is a ChatScreenMode.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections
        = MainNavigationDirections.actionToChatFragment(requestId, mode)

    /**
     * The whole PlannedArrivalTimeData object is forwarded as one argument.
     */
    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    /**
     * Only a contractId is needed here; actionToReplenishmentFragment takes it along with more
     * arguments.
     */
    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title and isPaymentCompleted have defaults, so actionToReplenishmentFragment("k", "r", type)
     * sends "k", "r", type, null, false.
     */
    fun actionToReplenishmentFragment(
        contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
        contractId, correlationId, replenishmentType, title, isPaymentCompleted
    )

    /**
     * All three parameters are required; url comes first, ahead of the contractId and
     * replenishmentType that actionToReplenishmentFragment also takes.
     */
    fun actionToWebAcquiringFragment(
        url: String, contractId: String, replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
        url, contractId, replenishmentType
    )
  }
}
