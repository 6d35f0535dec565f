/*
 * Builds the navigation actions open to the technical support screen: one action to the
 * message-sent dialog, plus wrappers that hand every argument unchanged to
 * MainNavigationDirections for the app-wide destinations. Nothing here navigates or keeps state;
 * each call only returns a NavDirections. Because each wrapper passes every parameter explicitly,
 * the defaults declared here, not those of MainNavigationDirections, take effect when a caller
 * leaves an argument out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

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
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion object.
 */
class TechnicalSupportFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only action tied to this screen; ActionOnlyNavDirections carries no
         * arguments, so the dialog receives nothing but the action id.
         */
        fun actionTechnicalSupportToMessageSentDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_technical_support_to_message_sent_dialog)

            /**
             * From here on each function only delegates to MainNavigationDirections; for the
             * rating prompt, period is null unless the caller supplies one.
             */
            fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)
/**
 * Like the other argument-free actions below, this simply returns the shared global action.
 */
fun actionGlobalErrorUnavailableOperationFragment(): NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
/**
 * Left out, the list type is ACTIVE for transportations here and EXECUTING for trips on the next
 * line.
 */
fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)
fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)
/**
 * cargoId and orderNumber are required, while fromTrades stays false unless a caller sets it.
 */
fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
/**
 * Given only cargoId, this builds a Simple request with null cargo info.
 */
fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()
fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()
/**
 * needExplainForbiddenError has no default, so every caller has to choose a value.
 */
fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
/**
 * With no arguments, subscriptionId is null and toTrades is false.
 */
fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)
fun actionToErrorBottomSheet(title: String, description: String): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)
/**
 * These three global actions take no arguments at all.
 */
fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()
fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()
fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()
/**
 * The CargoError value is handed over as is, with no default.
 */
fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)
fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)
fun actionToTelegramConnectingBottomSheet(): NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()
fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)
fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)
fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()
/**
 * notificationId is nullable but has no default, so callers must still pass it, even as null.
 */
fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)
/**
 * walletId and startDestination are required, startDestination may be null; accountType falls back
 * to Unknown, and availableMethods and transactionId fall back to null.
 */
fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = AccountType.Unknown, availableMethods: Array<String>? = null, transactionId: String? = null): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)
fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()
fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()
/**
 * versionStamp is a Joda DateTime and is passed through untouched, as in the rejection action two
 * lines below.
 */
fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)
fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)
fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()
fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()
/**
 * The tab to open must always be given as a TabItem.
 */
fun actionToUserResources(tabItem: TabItem): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)
fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()
fun actionToRejectRequest(requestId: String): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)
/**
 * isSuggestResourcesAvailable is false unless set; the four arguments before it are required.
 */
fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)
/**
 * id defaults to a fixed string key here, as it also does in the found-requests and
 * sites-selection actions.
 */
fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)
fun actionToBonusesError(title: String, description: String): NavDirections = MainNavigationDirections.actionToBonusesError(title, description)
fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)
/**
 * filters defaults to null.
 */
fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)
fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)
/**
 * Both the request id and the ChatScreenMode are required.
 */
fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)
fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
/**
 * contractId, correlationId and replenishmentType are required; title defaults to null and
 * isPaymentCompleted to false.
 */
fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)
/**
 * All three arguments are required, and url is forwarded as given.
 */
fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
