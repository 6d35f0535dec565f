/*
 * Gathers navigation actions for the transaction types selection screen. None of them builds a
 * direction itself; each passes its arguments unchanged to the same-named function of
 * MainNavigationDirections and returns the NavDirections that function produces. Defaults declared
 * on these parameters are applied here, before forwarding, so a caller that omits an argument gets
 * this file's default. Nothing is stored between calls, so the functions can be called in any
 * order and any number of times.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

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
 * The constructor is private, so the class is never instantiated and every action is reached
 * through the companion object.
 */
class TransactionTypesSelectionFragmentDirections private constructor() {
    companion object {
        /**
         * Calling with only a type forwards period as null; a non-null Period is passed through
         * untouched.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections {
            return MainNavigationDirections.actionToRateApp(type, period)
        }

        /**
         * Takes no arguments, so every call forwards to the same global action with nothing to
         * vary.
         */
        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections {
            return MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
        }

        /**
         * With no argument this forwards TransportationsType.ACTIVE, so actionToTransportations()
         * and actionToTransportations(TransportationsType.ACTIVE) forward the same value.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ): NavDirections {
            return MainNavigationDirections.actionToTransportations(transportationsType)
        }

        /**
         * Omitting tripsType forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections {
            return MainNavigationDirections.actionToTrips(tripsType)
        }

        /**
         * cargoId and orderNumber have no default, and fromTrades is false unless the caller sets
         * it, so actionToCargo("a", "b") forwards ("a", "b", false).
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections {
            return MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
        }

        /**
         * With only a cargoId, requestType becomes RequestType.Simple and cargoFullInfo becomes
         * null before all three are handed on in the same order.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections {
            return MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
        }

        /**
         * The resultKey string is forwarded as given; this function does not check it for
         * emptiness or duplicates.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections {
            return MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
        }

        fun actionToLocationTrackingRequest(): NavDirections {
            return MainNavigationDirections.actionToLocationTrackingRequest()
        }

        fun actionToInitialization(): NavDirections {
            return MainNavigationDirections.actionToInitialization()
        }

        /**
         * needExplainForbiddenError has no default, so every caller must state it explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections {
            return MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
        }

        /**
         * Both parameters are optional, so actionToSearch() forwards a null subscriptionId and
         * toTrades as false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections {
            return MainNavigationDirections.actionToSearch(subscriptionId, toTrades)
        }

        /**
         * title and description are non-null strings passed straight through; an empty string is
         * forwarded as is.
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
         * resultKey comes first and the subscription item second, matching the order of the
         * forwarded call.
         */
        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem,
        ): NavDirections {
            return MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)
        }

        fun actionToTelegramConnectingBottomSheet(): NavDirections {
            return MainNavigationDirections.actionToTelegramConnectingBottomSheet()
        }

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData,
        ): NavDirections {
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
         * there is none.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections {
            return MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
        }

        /**
         * Same pattern as the operation details action: contractId is required, and notificationId
         * is nullable without a default.
         */
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections {
            return MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
        }

        fun actionToMapFragment(pointId: String?): NavDirections {
            return MainNavigationDirections.actionToMapFragment(pointId)
        }

        /**
         * startDestination is nullable yet must still be supplied, and walletId is required.
         * accountType defaults to AccountType.Unknown, while availableMethods and transactionId
         * default to null. All five are forwarded in declaration order.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections {
            return MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)
        }

        fun actionToTruckRatingsFragment(): NavDirections {
            return MainNavigationDirections.actionToTruckRatingsFragment()
        }

        fun actionToMyFinancesFragment(): NavDirections {
            return MainNavigationDirections.actionToMyFinancesFragment()
        }

        /**
         * All four arguments are required; versionStamp is a Joda DateTime handed on unchanged.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ): NavDirections {
            return MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
        }

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections {
            return MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
        }

        /**
         * The parameter order here is cargoId, versionStamp, auctionId, which differs from
         * actionToAuction, and the arguments are forwarded in this order.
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
         * isSuggestResourcesAvailable is the only optional parameter and defaults to false; all
         * five arguments are forwarded in declaration order.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections {
            return MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)
        }

        /**
         * Omitting id forwards the fixed string "cargoRequestVerificationScreenData", in the same
         * way that TransactionTypesSelectionFragmentArgs falls back to a fixed default string for
         * its own id.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData",
        ): NavDirections {
            return MainNavigationDirections.actionToCargoRequestVerification(id)
        }

        fun actionToBonusesError(title: String, description: String): NavDirections {
            return MainNavigationDirections.actionToBonusesError(title, description)
        }

        /**
         * Omitting id forwards "foundRequestsData".
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData",
        ): NavDirections {
            return MainNavigationDirections.actionToFoundRequestsFragment(id)
        }

        /**
         * filters defaults to null, so actionToLoadRequestFragment() forwards no filters.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null,
        ): NavDirections {
            return MainNavigationDirections.actionToLoadRequestFragment(filters)
        }

        /**
         * Omitting id forwards "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ): NavDirections {
            return MainNavigationDirections.actionToSitesSelectionFragment(id)
        }

        /**
         * Both requestId and mode are required; neither has a default.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections {
            return MainNavigationDirections.actionToChatFragment(requestId, mode)
        }

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData,
        ): NavDirections {
            return MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
        }

        /**
         * contractId is the only argument and is required.
         */
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections {
            return MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        }

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a call with three arguments forwards (contractId,
         * correlationId, replenishmentType, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections {
            return MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)
        }

        /**
         * Every parameter is required, and url is forwarded without any check here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections {
            return MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
        }
    }
}
