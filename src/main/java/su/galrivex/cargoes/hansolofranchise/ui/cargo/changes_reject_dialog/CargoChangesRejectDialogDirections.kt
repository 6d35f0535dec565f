/*
 * Gives the cargo-changes-reject dialog a set of navigation actions. Each one returns the
 * NavDirections built by the MainNavigationDirections function of the same name, passing the same
 * arguments in the same order. No state is kept. The class cannot be instantiated because its
 * constructor is private, so callers reach every action through the companion object. Default
 * values in these signatures are applied here, before forwarding, so a caller that omits an
 * argument gets the value written in this file, whatever MainNavigationDirections itself declares.
 * A change to one of those forwarded signatures needs the matching change here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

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
 * The private constructor stops instances from being created, so the type serves only as a
 * namespace for the companion's factory functions.
 */
class CargoChangesRejectDialogDirections private constructor() {
  /**
   * Every function in this companion is a one-line pass-through with no checks of its own, so null
   * or empty arguments reach MainNavigationDirections unchanged.
   */
  companion object {
    /**
     * @param period промежуток времени
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * When no type is given, the default TransportationsType.ACTIVE is passed on explicitly.
     */
    public fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Omitting the argument forwards TripsType.EXECUTING.
     */
    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * fromTrades defaults to false, so a plain call such as actionToCargo("c1", "n1") forwards
     * ("c1", "n1", false).
     */
    public fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * The defaults are RequestType.Simple and a null CargoFullInfo, so a caller that passes only
     * cargoId forwards those two values alongside it.
     */
    public fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * resultKey is passed through untouched. The checklist, help-hint, auction-confirmation and
     * catalog-selection actions also take a resultKey and forward it the same way.
     */
    public fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default here, so every caller must choose it.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional, so a call with no arguments forwards the pair (null, false).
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

    public fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers must pass null explicitly when
     * there is none. The same holds for actionToCreateInvoice.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId may be null and is forwarded as is.
     */
    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination has no default and must be supplied even when it is null. accountType falls
     * back to AccountType.Unknown, and availableMethods and transactionId fall back to null. For
     * example, actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown, null,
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
     * versionStamp is a Joda DateTime and is passed unchanged after the three id strings, which
     * come in the order cargo, contract, auction.
     */
    public fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    public fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The parameter order here differs from actionToAuction: the DateTime comes second and
     * auctionId last, and no contractId is taken.
     */
    public fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String):
        NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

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
     * isSuggestResourcesAvailable is the only optional parameter and defaults to false. The other
     * four must be given.
     */
    public fun actionToCatalogSelection(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    /**
     * When no id is given, a fixed key string is forwarded, so all callers that omit it share one
     * id. actionToFoundRequestsFragment and actionToSitesSelectionFragment follow the same rule
     * with their own fixed strings.
     */
    public fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, which is what a bare call forwards.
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
     * title defaults to null and isPaymentCompleted to false. contractId, correlationId and
     * replenishmentType must be given.
     */
    public fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * All three arguments are required, and the url string is forwarded here without any check or
     * encoding.
     */
    public fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
