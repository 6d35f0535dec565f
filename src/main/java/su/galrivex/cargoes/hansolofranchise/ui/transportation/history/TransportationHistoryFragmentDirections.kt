/*
 * Builds NavDirections for destinations reachable from the transportation history screen. Each
 * function hands its arguments straight to the same-named function of MainNavigationDirections and
 * returns that result unchanged. The defaults declared here are the ones callers actually get,
 * because every value, default or not, is passed on explicitly. The returned NavDirections does
 * nothing by itself; it must be given to a NavController for any navigation to happen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import androidx.`annotation`.CheckResult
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
 * The private constructor means no instance can be created, so callers reach only the companion
 * functions.
 */
class TransportationHistoryFragmentDirections private constructor() {
  companion object {
    /**
     * CheckResult on each function lets lint warn when the returned NavDirections is ignored,
     * since such a call would build a destination and never navigate.
     */
    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * period defaults to null, so actionToRateApp(type) forwards a null period and only the
     * RatingType is required.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The default is written fully qualified but is the same TransportationsType imported above.
     * Calling with no argument forwards ACTIVE.
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * With no argument the trips destination receives TripsType.EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * cargoId and orderNumber are required, while fromTrades defaults to false. So only callers
     * that pass true send a true flag on.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * requestType defaults to RequestType.Simple and cargoFullInfo to null. For example,
     * actionToCargoRequest("c1") forwards ("c1", RequestType.Simple, null).
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * resultKey is forwarded as given, with no check here for empty or repeated values.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
        selectBottomSheetData)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Takes no arguments, so the result depends only on
     * MainNavigationDirections.actionToLocationTrackingRequest.
     */
    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * needExplainForbiddenError has no default, so every caller must choose true or false
     * explicitly.
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Both parameters are optional. actionToSearch() forwards subscriptionId null and toTrades
     * false.
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * title and description must be non-null, but empty strings are still passed on, since nothing
     * here checks them.
     */
    fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The single CargoError value is forwarded as is.
     */
    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Both values are required and forwarded in the same order: resultKey first, then
     * userSubscriptionItem.
     */
    fun actionToChecklistBottomSheet(resultKey: String,
        userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The HelpHintData arrives under the name helpHintDialogData and is passed unchanged as the
     * second argument.
     */
    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * isStartedFromBanner has no default, so callers always state it.
     */
    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * notificationId is nullable but has no default, so callers must write null explicitly when
     * there is none. transactionId must be non-null.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Has the same shape as actionToOperationDetails: contractId is required and notificationId is
     * nullable with no default.
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * pointId may be null but has no default, so it must still be passed.
     */
    fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * startDestination is nullable with no default and must always be passed. accountType defaults
     * to AccountType.Unknown, and availableMethods and transactionId default to null; the ?=
     * spelling is a nullable Array<String> type followed by a null default. For example,
     * actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown, null, null).
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String> ?= null,
      transactionId: String? = null
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * All four values are required, including versionStamp as a Joda DateTime, and none is checked
     * here. cargoId, contractId and auctionId are all Strings, so swapping two of them still
     * compiles.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Takes the same parameter types as actionToSelectBottomSheet but forwards them to a different
     * MainNavigationDirections function.
     */
    fun actionToAuctionConfirmation(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The argument order differs from actionToAuction: versionStamp comes before auctionId here,
     * and forwarding keeps that order. cargoId and auctionId are both Strings, so exchanging them
     * would compile unnoticed.
     */
    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The single id string is forwarded unchanged, with no check for empty values.
     */
    fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Takes no arguments, like actionToPushSettings below, so each call yields whatever
     * MainNavigationDirections returns for that action.
     */
    fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * tabItem is required and has no default.
     */
    fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Takes no arguments and forwards the call as is.
     */
    fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * requestId is required, non-null and passed through as given.
     */
    fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * isSuggestResourcesAvailable defaults to false. contractId comes before cargoId here, the
     * reverse of actionToAuction's order, and both are Strings, so positional calls must watch the
     * order.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
        resultKey, isSuggestResourcesAvailable)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Calling with no argument forwards the string "cargoRequestVerificationScreenData" as id,
     * while a caller that passes another id gets that value instead.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Has the same two-String shape as actionToErrorBottomSheet but leads to a different action.
     */
    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * id defaults to "foundRequestsData" when omitted.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * filters defaults to null, so actionToLoadRequestFragment() forwards null.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * id defaults to "sitesSelectionScreenData" when omitted.
     */
    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * Both requestId and mode are required, and neither has a default.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * The backticks only quote the name data; the PlannedArrivalTimeData value is forwarded
     * unchanged.
     */
    fun actionToPlannedArrivalTimeDialog(`data`: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * contractId is the only argument and is required.
     */
    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * contractId, correlationId and replenishmentType are required, while title defaults to null
     * and isPaymentCompleted to false. For example, actionToReplenishmentFragment("k", "r", type)
     * forwards ("k", "r", type, null, false).
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    @CheckResult(
      suggest =
          "To be passed in to {@code androidx.navigation.Navigation.findNavController()} to perform navigation"
    )
    /**
     * All three values are required. url is forwarded exactly as given, with no format check here.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
