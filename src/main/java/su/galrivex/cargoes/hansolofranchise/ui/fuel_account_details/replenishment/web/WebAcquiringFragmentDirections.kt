/*
 * Gives the web acquiring screen a way to build the app's global navigation actions under its own
 * directions type. Each function in the companion object passes its arguments unchanged, in the
 * same order, to the function of the same name on MainNavigationDirections, and returns the
 * NavDirections that call produces. The result is the androidx Navigation type that
 * NavController.navigate accepts. No state is kept here, so the functions can be called in any
 * order and any number of times.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.web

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
 * The private constructor means no instance can be made, so callers reach every action through the
 * companion object, for example WebAcquiringFragmentDirections.actionToTrips().
 */
public class WebAcquiringFragmentDirections private constructor() {
  public companion object {
    /**
     * The period argument may be left out, and it then forwards as null; type has no default and
     * must always be given.
     */
    public fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    public fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Calling with no argument forwards TransportationsType.ACTIVE; actionToTrips below does the
     * same with TripsType.EXECUTING.
     */
    public fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    public fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * cargoId and orderNumber are required, while fromTrades forwards false unless the caller sets
     * it.
     */
    public fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * If only cargoId is given, RequestType.Simple and a null cargoFullInfo are forwarded.
     */
    public fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    /**
     * This and actionToAuctionConfirmation take the same parameter types, (String,
     * SelectBottomSheetData). They forward to different MainNavigationDirections functions, so
     * swapping the two calls changes the destination, not the arguments.
     */
    public fun actionToSelectBottomSheet(
        resultKey: String,
        selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    public fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    public fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    /**
     * needExplainForbiddenError has no default, so every caller has to choose true or false.
     */
    public fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * A call with no arguments forwards subscriptionId = null and toTrades = false.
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

    public fun actionToCargoError(
      errorType: CargoError,
    ): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

    public fun actionToChecklistBottomSheet(
      resultKey: String,
      userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    public fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * The parameter name helpHintDialogData differs from its type HelpHintData, but the value is
     * forwarded as the second argument all the same.
     */
    public fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    public fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    public fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so a caller with no notification must pass
     * null explicitly; the same holds for actionToCreateInvoice below.
     */
    public fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    public fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    public fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Only walletId is non-null. startDestination must still be written out even when it is null,
     * because it has no default. Left-out trailing arguments forward AccountType.Unknown, a null
     * availableMethods and a null transactionId.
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
     * All four arguments are required. versionStamp is a Joda-Time DateTime, not a java.time
     * value, so callers have to convert before calling.
     */
    public fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId,
        auctionId, versionStamp)

    public fun actionToAuctionConfirmation(
        resultKey: String,
        selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The argument order here is cargoId, versionStamp, auctionId, which differs from
     * actionToAuction's cargoId, contractId, auctionId, versionStamp. Named arguments avoid mixing
     * up the two String ids.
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
     * contractId, cargoId and resultKey are all Strings passed by position, so their order
     * matters. isSuggestResourcesAvailable forwards false when left out.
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
     * A call with no argument forwards the literal id "cargoRequestVerificationScreenData".
     * actionToFoundRequestsFragment and actionToSitesSelectionFragment below follow the same
     * pattern with their own default strings.
     */
    public fun actionToCargoRequestVerification(
        id: String = "cargoRequestVerificationScreenData",
    ): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    public fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    public fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters may be omitted, and it then forwards as null.
     */
    public fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    public fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both requestId and mode are required; the mode is a ChatScreenMode value chosen by the
     * caller.
     */
    public fun actionToChatFragment(requestId: String, mode: ChatScreenMode):
        NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

    public fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    public fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType must be given, while title defaults to null
     * and isPaymentCompleted to false. A call such as actionToReplenishmentFragment("c1", "r1",
     * type) therefore forwards ("c1", "r1", type, null, false).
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
     * None of the three parameters has a default, so the url, contractId and replenishmentType are
     * always supplied by the caller.
     */
    public fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url,
        contractId, replenishmentType)
  }
}
