/*
 * Exposes a set of navigation actions under the error bottom sheet's own name. Each one returns
 * the NavDirections that MainNavigationDirections builds from the same arguments, passed in the
 * same order. Callers pick a method and hand the result to a NavController to reach the target
 * screen or dialog. Nothing here keeps state or checks arguments. Default parameter values are
 * written out in this file, so a caller that leaves an argument out gets the value declared here,
 * which is then passed on explicitly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.error_bottom_sheet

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
 * The private constructor stops anyone creating an instance, so these actions are reached only
 * through the companion object, e.g. ErrorBottomSheetFragmentDirections.actionToDashboard(false).
 */
class ErrorBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * period is nullable and defaults to null, and a null is forwarded as it is, so
     * actionToRateApp(type) and actionToRateApp(type, null) give the same directions.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * With no argument the type is TransportationsType.ACTIVE, so actionToTransportations()
     * matches actionToTransportations(TransportationsType.ACTIVE).
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * With no argument the trips type is TripsType.EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required, while fromTrades stays false unless the caller passes
     * true.
     */
    fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Only cargoId is required: actionToCargoRequest(id) forwards RequestType.Simple and a null
     * CargoFullInfo.
     */
    fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(
        cargoId,
        requestType,
        cargoFullInfo)

    /**
     * Neither argument has a default, so every caller must supply both the result key and the
     * SelectBottomSheetData.
     */
    fun actionToSelectBottomSheet(
        resultKey: String,
        selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(
        resultKey,
        selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so each call site has to choose the flag
     * explicitly.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both arguments are optional: actionToSearch() forwards a null subscriptionId and toTrades =
     * false.
     */
    fun actionToSearch(
        subscriptionId: String? = null,
        toTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToSearch(
        subscriptionId,
        toTrades)

    /**
     * title and description are required non-null strings and are forwarded unchanged.
     */
    fun actionToErrorBottomSheet(
        title: String,
        description: String,
    ): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    /**
     * Both the result key and the UserSubscriptionItem must be given, as there are no defaults.
     */
    fun actionToChecklistBottomSheet(
        resultKey: String,
        userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(
        resultKey,
        userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The help hint data and its result key are both required and are passed straight through.
     */
    fun actionToHelpHintDialog(
        resultKey: String,
        helpHintDialogData: HelpHintData,
    ): NavDirections = MainNavigationDirections.actionToHelpHintDialog(
        resultKey,
        helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers without one must pass null
     * explicitly.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    /**
     * As with operation details, notificationId may be null but must still be written at the call
     * site.
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination is nullable yet has no default, and walletId is required. The remaining
     * three arguments default, so actionToSingleAccount(null, "w") forwards AccountType.Unknown, a
     * null method array and a null transactionId.
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(
        startDestination,
        walletId,
        accountType,
        availableMethods,
        transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four arguments are required. versionStamp is a Joda DateTime passed through unchanged.
     */
    fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(
        cargoId,
        contractId,
        auctionId,
        versionStamp)

    fun actionToAuctionConfirmation(
        resultKey: String,
        selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(
        resultKey,
        selectBottomSheetData)

    /**
     * The parameter order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction. Positional calls must follow this order or the two String ids end up in the
     * wrong slots.
     */
    fun actionToCargoChangesReject(
        cargoId: String,
        versionStamp: DateTime,
        auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(
        cargoId,
        versionStamp,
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
     * The first four arguments are required. isSuggestResourcesAvailable is false unless the
     * caller sets it.
     */
    fun actionToCatalogSelection(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
        contractId,
        cargoId,
        catalog,
        resultKey,
        isSuggestResourcesAvailable)

    /**
     * Called with no argument, the fixed default id literal is forwarded. A caller passing its own
     * id replaces it entirely.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Like the verification action, an empty call forwards the literal default id declared here.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"):
        NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so actionToLoadRequestFragment() forwards no filters.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Without an argument the literal default id in this signature is forwarded unchanged.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both requestId and the chat mode are required. No default mode is chosen here.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required. title defaults to null and
     * isPaymentCompleted to false, so a three-argument call forwards (…, null, false).
     */
    fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
        contractId,
        correlationId,
        replenishmentType,
        title,
        isPaymentCompleted)

    /**
     * None of the three arguments has a default. The url string is forwarded as given, without any
     * checking here.
     */
    fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
        url,
        contractId,
        replenishmentType)
  }
}
