/*
 * Supplies the support requests screen with navigation targets by forwarding each call to the
 * function of the same name on MainNavigationDirections, with the arguments unchanged and in the
 * same order, and returning the NavDirections it builds. No state is kept, so the functions can be
 * called in any order. The only logic of its own is the Kotlin default values, which are filled in
 * here before forwarding. A caller that leaves an argument out therefore passes the default
 * written in this file. A NavDirections value only describes a destination and its arguments;
 * nothing navigates until a caller hands it to a NavController.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.support_requests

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
 * The private constructor blocks instances, so the functions are reached only through the
 * companion, as in SupportRequestsFragmentDirections.actionToTrips().
 */
class SupportRequestsFragmentDirections private constructor() {
  companion object {
    /**
     * A null period is a valid value, and it is what actionToRateApp(type) sends when the second
     * argument is left out.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument, the call is the same as
     * actionToTransportations(TransportationsType.ACTIVE), because the default is resolved here.
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Calling actionToTrips() forwards TripsType.EXECUTING, so only callers that want another tab
     * need to pass a value.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are both Strings with no default, so swapping them compiles without
     * error; named arguments avoid that.
     */
    fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * With only cargoId given, this forwards RequestType.Simple and a null CargoFullInfo.
     */
    fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * The resultKey string is handed on untouched beside the sheet data, so the destination
     * receives exactly the key the caller chose.
     */
    fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * This flag has no default, so every caller has to decide explicitly whether the dashboard
     * gets true or false.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * actionToSearch() with no arguments forwards a null subscriptionId and toTrades = false.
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

    fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String,
        helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId may be null but has no default, so a caller without one still has to write
     * null in that position.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId is nullable and required, so a call without a point is written as
     * actionToMapFragment(null).
     */
    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only startDestination and walletId must be given; a minimal call forwards
     * AccountType.Unknown and null for both availableMethods and transactionId.
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null
    ): NavDirections =
        MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType,
            availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * cargoId, contractId and auctionId are three Strings in a row, so a positional mix-up still
     * compiles. Only versionStamp is checked by type.
     */
    fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    /**
     * The parameter list matches actionToSelectBottomSheet, but the call goes to the separate
     * auction confirmation action.
     */
    fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Here versionStamp sits between the two Strings, so swapping cargoId and auctionId is still
     * possible while a misplaced DateTime is rejected by the compiler.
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
     * contractId comes before cargoId here, the reverse of actionToAuction, and both are Strings.
     * Named arguments keep the two from being swapped; only the last flag has a default (false).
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
     * When id is omitted, the literal written here is forwarded; passing another string sends that
     * string to the same destination instead.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Same pattern as above: the default literal is used only when the caller gives no id.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * A call without filters forwards null rather than an empty CargosFilters instance.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * The default id string reaches MainNavigationDirections unchanged whenever the argument is
     * left out.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both arguments are required, so the chat mode is always chosen at the call site.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId and correlationId are adjacent Strings with no defaults. A minimal call also
     * forwards a null title and isPaymentCompleted = false.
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
     * All three arguments are required; url and contractId are both Strings, so their order is not
     * checked by the compiler.
     */
    fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
