/*
 * Builds the NavDirections values this screen hands to the Navigation component's NavController to
 * leave it for another destination. Only one action belongs to this screen: the move to the
 * transportation screen, which carries no arguments. Every other function passes its arguments, in
 * the same order, to the same-named function of MainNavigationDirections and returns that result,
 * so shared destinations are reached through one set of calls. No state is held between calls, and
 * because every argument is passed explicitly, the defaults declared here are what a caller gets
 * when it omits one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.details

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
 * The private constructor leaves the companion's functions as the only way to use this class; it
 * is never instantiated.
 */
class TransportationErrorDataAlreadyInputtedFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
     * target gets nothing from this call; NavController.navigate throws IllegalArgumentException
     * if the id is not an action reachable from the current destination.
     */
    fun actionTransportationErrorDataAlreadyInputtedFragmentToTransportationFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_transportationErrorDataAlreadyInputtedFragment_to_transportationFragment)

    /**
     * Omitting period sends null rather than leaving the choice to MainNavigationDirections.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * A call with no argument opens the ACTIVE list, since this default is forwarded explicitly.
     */
    fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * A call with no argument forwards EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Both ids are required; fromTrades is false unless a caller sets it.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(
      cargoId,
      orderNumber,
      fromTrades
    )

    /**
     * With only cargoId given, this forwards RequestType.Simple and a null CargoFullInfo.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(
      cargoId,
      requestType,
      cargoFullInfo
    )

    /**
     * The result key and sheet data are forwarded untouched; this function adds no checks on
     * either.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * The flag has no default here, so every caller must state it.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
      MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Calling with no arguments forwards a null subscription id and toTrades as false.
     */
    fun actionToSearch(subscriptionId: String? = null,
      toTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToSearch(
      subscriptionId,
      toTrades
    )

    fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

    fun actionToCargoError(errorType: CargoError): NavDirections =
      MainNavigationDirections.actionToCargoError(errorType)

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    /**
     * The flag is passed by name, so a change in parameter order on the receiving side cannot swap
     * it with another argument.
     */
    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner = isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId may be null but has no default, so callers must pass it, even when it is
     * null.
     */
    fun actionToOperationDetails(
      transactionId: String,
      notificationId: String?,
    ): NavDirections = MainNavigationDirections.actionToOperationDetails(
      transactionId,
      notificationId
    )

    /**
     * As with operation details, a null notificationId must be written out by the caller.
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId,
        notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination is nullable yet required, while accountType, availableMethods and
     * transactionId fall back to Unknown, null and null.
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
      transactionId
    )

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four values are required; versionStamp is a Joda DateTime and is forwarded without
     * conversion.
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
      versionStamp
    )

    /**
     * Takes the same pair of arguments as the select bottom sheet action but forwards them to a
     * separate confirmation action.
     */
    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction where auctionId
     * comes before versionStamp, so positional calls must follow this order.
     */
    fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String):
        NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId,
        versionStamp, auctionId)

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
     * Four values are required; isSuggestResourcesAvailable is false unless a caller sets it.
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
      isSuggestResourcesAvailable
    )

    /**
     * With no argument, the literal key cargoRequestVerificationScreenData is forwarded as the id.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * With no argument, the literal key foundRequestsData is forwarded.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * Omitting filters forwards null.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * With no argument, the literal key sitesSelectionScreenData is forwarded.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    /**
     * Both the request id and the screen mode are required.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required; title is null and
     * isPaymentCompleted is false unless given.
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
      isPaymentCompleted
    )

    /**
     * All three values are required, and the url string is forwarded as given, without parsing or
     * checks.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
      url,
      contractId,
      replenishmentType
    )
  }
}
