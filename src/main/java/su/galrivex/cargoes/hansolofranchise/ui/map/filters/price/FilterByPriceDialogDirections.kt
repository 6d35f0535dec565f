/*
 * Builds the navigation actions that can be started from the price filter dialog. Each function is
 * a static factory that hands its arguments unchanged to the matching global action and returns
 * the resulting NavDirections for a navigation controller to run. The private constructor leaves
 * the companion functions as the only entry point. No state is kept between calls, so they can be
 * made in any order and each call builds a fresh value. Default arguments are resolved here before
 * forwarding, so a caller that omits one sends the value written in this file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.price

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

// Navigation actions of the price filter dialog; all of them delegate to the global MainNavigationDirections.
class FilterByPriceDialogDirections private constructor() {

    /**
     * Holds every action as a companion function, so callers write
     * FilterByPriceDialogDirections.actionToX(...) without an instance.
     */
    companion object {
        /**
         * When period is omitted, null is forwarded, so the rating action receives no period
         * value.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections {
            return MainNavigationDirections.actionToRateApp(type, period)
        }

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections {
            return MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
        }

        /**
         * Omitting the type opens transportations with ACTIVE; pass another TransportationsType to
         * start on a different list.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections {
            return MainNavigationDirections.actionToTransportations(transportationsType)
        }

        /**
         * Omitting the type forwards EXECUTING as the trips list to show.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections {
            return MainNavigationDirections.actionToTrips(tripsType)
        }

        /**
         * Both identifiers are required; fromTrades is false unless the caller sets it.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections {
            return MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
        }

        /**
         * A call with only cargoId forwards RequestType.Simple and a null CargoFullInfo.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null): NavDirections {
            return MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
        }

        /**
         * resultKey is forwarded as given, so the caller must use the same key when it reads the
         * result back.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections {
            return MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
        }

        fun actionToLocationTrackingRequest(): NavDirections {
            return MainNavigationDirections.actionToLocationTrackingRequest()
        }

        fun actionToInitialization(): NavDirections {
            return MainNavigationDirections.actionToInitialization()
        }

        /**
         * This flag has no default, so every caller must say whether the forbidden error needs
         * explaining.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections {
            return MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
        }

        /**
         * A bare call forwards a null subscription and toTrades false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections {
            return MainNavigationDirections.actionToSearch(subscriptionId, toTrades)
        }

        /**
         * Both texts are required and forwarded unchanged to the error sheet.
         */
        fun actionToErrorBottomSheet(title: String, description: String): NavDirections {
            return MainNavigationDirections.actionToErrorBottomSheet(title, description)
        }

        fun actionGlobalToUpdateReminder(): NavDirections {
            return MainNavigationDirections.actionGlobalToUpdateReminder()
        }

        fun actionGlobalToForceUpdate(): NavDirections {
            return MainNavigationDirections.actionGlobalToForceUpdate()
        }

        fun actionGlobalToAppNotSupport(): NavDirections {
            return MainNavigationDirections.actionGlobalToAppNotSupport()
        }

        fun actionToCargoError(errorType: CargoError): NavDirections {
            return MainNavigationDirections.actionToCargoError(errorType)
        }

        /**
         * The caller's resultKey is paired with the subscription item the checklist sheet
         * receives.
         */
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections {
            return MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)
        }

        fun actionToTelegramConnectingBottomSheet(): NavDirections {
            return MainNavigationDirections.actionToTelegramConnectingBottomSheet()
        }

        /**
         * As with the other result sheets, the caller supplies resultKey and reads the dialog's
         * answer under that key.
         */
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections {
            return MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)
        }

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections {
            return MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)
        }

        fun actionToShowCase(): NavDirections {
            return MainNavigationDirections.actionToShowCase()
        }

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is no notification.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections {
            return MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
        }

        /**
         * Same pattern as the operation details action: contractId is required and a null
         * notificationId must be passed explicitly.
         */
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections {
            return MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
        }

        /**
         * pointId may be null; it is forwarded without any check.
         */
        fun actionToMapFragment(pointId: String?): NavDirections {
            return MainNavigationDirections.actionToMapFragment(pointId)
        }

        /**
         * Only startDestination and walletId lack defaults; for example,
         * actionToSingleAccount(null, "w1") forwards AccountType.Unknown, a null methods array and
         * a null transactionId.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = AccountType.Unknown, availableMethods: Array<String>? = null, transactionId: String? = null): NavDirections {
            return MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)
        }

        fun actionToTruckRatingsFragment(): NavDirections {
            return MainNavigationDirections.actionToTruckRatingsFragment()
        }

        fun actionToMyFinancesFragment(): NavDirections {
            return MainNavigationDirections.actionToMyFinancesFragment()
        }

        /**
         * All four values are required; versionStamp is a DateTime passed through as is.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections {
            return MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
        }

        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections {
            return MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
        }

        /**
         * Takes the same kind of values as the auction action but in a different order (cargoId,
         * versionStamp, auctionId), so positional calls must follow this order.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections {
            return MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)
        }

        fun actionToFuelAccountDetails(id: String): NavDirections {
            return MainNavigationDirections.actionToFuelAccountDetails(id)
        }

        fun actionToNotificationsGroups(): NavDirections {
            return MainNavigationDirections.actionToNotificationsGroups()
        }

        fun actionToPushSettings(): NavDirections {
            return MainNavigationDirections.actionToPushSettings()
        }

        fun actionToUserResources(tabItem: TabItem): NavDirections {
            return MainNavigationDirections.actionToUserResources(tabItem)
        }

        fun actionToRepairRequest(): NavDirections {
            return MainNavigationDirections.actionToRepairRequest()
        }

        fun actionToRejectRequest(requestId: String): NavDirections {
            return MainNavigationDirections.actionToRejectRequest(requestId)
        }

        /**
         * isSuggestResourcesAvailable defaults to false; the other four arguments, including
         * resultKey, are required.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false): NavDirections {
            return MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)
        }

        /**
         * With no argument, the fixed string "cargoRequestVerificationScreenData" is forwarded as
         * the id.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections {
            return MainNavigationDirections.actionToCargoRequestVerification(id)
        }

        fun actionToBonusesError(title: String, description: String): NavDirections {
            return MainNavigationDirections.actionToBonusesError(title, description)
        }

        /**
         * The default id is the fixed string "foundRequestsData"; any other string the caller
         * passes replaces it.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections {
            return MainNavigationDirections.actionToFoundRequestsFragment(id)
        }

        /**
         * When filters is omitted, null is forwarded.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections {
            return MainNavigationDirections.actionToLoadRequestFragment(filters)
        }

        /**
         * The default id is the fixed string "sitesSelectionScreenData", forwarded when the caller
         * gives none.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections {
            return MainNavigationDirections.actionToSitesSelectionFragment(id)
        }

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections {
            return MainNavigationDirections.actionToChatFragment(requestId, mode)
        }

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections {
            return MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
        }

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections {
            return MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        }

        /**
         * A call with only the three required values forwards a null title and isPaymentCompleted
         * false.
         */
        fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false): NavDirections {
            return MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)
        }

        /**
         * The url, contractId and replenishmentType are all required and forwarded unchanged.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections {
            return MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
        }
    }
}
