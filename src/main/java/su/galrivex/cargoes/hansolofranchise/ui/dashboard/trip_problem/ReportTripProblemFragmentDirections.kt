/*
 * Builds the NavDirections objects that the trip-problem report screen uses to navigate away. One
 * method points at a local action id in R for a message-sent dialog. Every other method forwards
 * its arguments in the same order to the same-named method on MainNavigationDirections, so shared
 * destinations are reachable from here with the same signatures. Kotlin defaults declared here
 * fill omitted arguments before forwarding, so defaults on the MainNavigationDirections side are
 * never used through this class. Nothing here holds state, so the methods can be called in any
 * order and the result is handed to a NavController by the caller.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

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
 * The private constructor allows no instances, so every member is reached through the companion,
 * for example ReportTripProblemFragmentDirections.actionToTrips().
 */
class ReportTripProblemFragmentDirections private constructor() {
  companion object {
    /**
     * This is the only action here that takes no arguments and is not forwarded.
     * ActionOnlyNavDirections wraps just the action id and carries an empty arguments bundle.
     */
    public fun actionReportTripProblemToMessageSentDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_report_trip_problem_to_message_sent_dialog)

    /**
     * period defaults to null, so calling with only a RatingType gives the same directions as
     * passing null explicitly.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Omitting the argument selects TransportationsType.ACTIVE, and that value is passed on
     * explicitly.
     */
    public fun actionToTransportations(
        transportationsType: TransportationsType = TransportationsType.ACTIVE,
    ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * With no argument, TripsType.EXECUTING is the type that gets forwarded.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required and non-null. fromTrades stays false unless the caller
     * sets it.
     */
    public fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * A caller holding only the cargo id gets RequestType.Simple and a null CargoFullInfo.
     */
    public fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    public fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller must choose true or false.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional. A bare call forwards a null subscription id and toTrades =
     * false.
     */
    public fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    /**
     * title and description are both required non-null strings. They are forwarded as given, with
     * no checks for empty text.
     */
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

    public fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String,
        helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so a caller with no notification must pass
     * null explicitly.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
        notificationId)

    /**
     * contractId is required. notificationId follows the same rule as in actionToOperationDetails:
     * nullable, with no default.
     */
    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId is nullable and has no default, so a null value must be passed explicitly.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * walletId is the only required non-null argument. startDestination is nullable but must still
     * be given. accountType falls back to AccountType.Unknown, and availableMethods and
     * transactionId fall back to null.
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
     * All four arguments are required. versionStamp is a Joda DateTime, not a java.time type.
     */
    public fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * The order here is cargoId, versionStamp, auctionId, while actionToAuction takes auctionId
     * before versionStamp. With named arguments, a swap cannot go unnoticed. With positional
     * arguments, the types differ, so the compiler catches a mix-up.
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
     * contractId, cargoId, catalog and resultKey are required. isSuggestResourcesAvailable is
     * false unless it is passed.
     */
    public fun actionToCatalogSelection(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * When id is omitted, the fixed literal is forwarded, so every caller that relies on the
     * default shares that same id value.
     */
    public fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * The default id works the same way as in actionToCargoRequestVerification: one shared literal
     * for every call that omits it.
     */
    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so the destination receives no CargosFilters unless the caller
     * supplies one.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Callers that omit id get the shared literal default, as with the other id-defaulted actions
     * above.
     */
    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both the request id and the ChatScreenMode are required, and neither has a default.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, so a first call for a new payment can omit both.
     */
    public fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * All three arguments are required. The url is forwarded as given, with no checks here.
     */
    public fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
