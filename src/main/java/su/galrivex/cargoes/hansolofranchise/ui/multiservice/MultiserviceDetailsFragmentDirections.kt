/*
 * Builds the NavDirections that the multiservice details screen passes to navigation. Only
 * actionMultiserviceDetailsToMultiserviceRequestSent is built here, from a fixed action id in
 * ActionOnlyNavDirections with no arguments. Every other method passes its parameters unchanged
 * and in the same order to the same-named method on MainNavigationDirections. Default values
 * declared here are applied before that call, so a caller that leaves out an argument gets the
 * value written in this file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.multiservice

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
 * The private constructor blocks instances, so every action is reached as
 * MultiserviceDetailsFragmentDirections.actionX() through the companion.
 */
class MultiserviceDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Only the action id travels, with no argument bundle content; NavController.navigate throws
     * IllegalArgumentException if this id is not an action reachable from the current destination.
     */
    fun actionMultiserviceDetailsToMultiserviceRequestSent(): NavDirections =
        ActionOnlyNavDirections(R.id.action_multiservice_details_to_multiservice_request_sent)

    /**
     * Leaving out period sends null, not a zero Period.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Without an argument this opens with TransportationsType.ACTIVE.
     */
    fun actionToTransportations(
      transportationsType: TransportationsType = TransportationsType.ACTIVE,
    ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Without an argument this opens with TripsType.EXECUTING.
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Only fromTrades has a default (false); cargoId and orderNumber must always be given.
     */
    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber,
        fromTrades)

    /**
     * Only cargoId is required: for example, actionToCargoRequest("42") sends "42",
     * RequestType.Simple and a null cargoFullInfo.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: RequestType = RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
        cargoFullInfo)

    fun actionToSelectBottomSheet(resultKey: String,
        selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * With no arguments both values are sent as defaults: a null subscriptionId and toTrades =
     * false.
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
        userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
        helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId accepts null but has no default, so every caller must pass it, even if only
     * as null.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    /**
     * As with actionToOperationDetails, notificationId is nullable but has no default, so callers
     * pass it explicitly.
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /**
     * pointId has no default, so a caller without a point must pass null explicitly.
     */
    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * startDestination is nullable but has no default, so it must always be passed; walletId is
     * required. Omitted arguments become AccountType.Unknown, a null availableMethods array and a
     * null transactionId.
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * All four values are required and are passed in this order: cargoId, contractId, auctionId,
     * then versionStamp.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    fun actionToAuctionConfirmation(
      resultKey: String,
      selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The parameter order is versionStamp before auctionId, the reverse of actionToAuction, so
     * positional calls copied from that method would put the values in the wrong slots.
     */
    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId,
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
     * Only isSuggestResourcesAvailable has a default (false); the other four arguments, including
     * resultKey, are required.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * Calling with no argument sends the literal "cargoRequestVerificationScreenData" as id.
     */
    fun actionToCargoRequestVerification(id: String =
        "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Calling with no argument sends the literal "foundRequestsData" as id.
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"):
        NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * Leaving out filters sends null rather than an empty CargosFilters.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    /**
     * Calling with no argument sends the literal "sitesSelectionScreenData" as id.
     */
    fun actionToSitesSelectionFragment(id: String =
        "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * contractId, correlationId and replenishmentType are required; title defaults to null and
     * isPaymentCompleted to false.
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
        replenishmentType, title, isPaymentCompleted)

    /**
     * None of the three parameters has a default, so url, contractId and replenishmentType must
     * always be given.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
