/*
 * Exposes, for the force-update dialog, the same navigation actions as the app's main graph by
 * forwarding every call unchanged to MainNavigationDirections. Callers reach the functions through
 * the companion object, pick an action, and pass the returned NavDirections to a navigation
 * controller. Nothing is stored between calls. Default argument values declared here are the ones
 * applied when a caller omits an argument, because Kotlin fills defaults from the function
 * actually invoked. They must therefore be kept in step with the main graph if the two are meant
 * to agree.
 */
package su.galrivex.cargoes.hansolofranchise.ui.force_update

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
 * The private constructor means no instance can exist, so all access goes through the companion
 * object's functions.
 */
class ForceUpdateDialogFragmentDirections private constructor() {
    /**
     * Each function below returns whatever MainNavigationDirections builds for the same arguments
     * in the same order. None of them inspects or alters its inputs, so any argument check happens
     * in MainNavigationDirections.
     */
    companion object {
        /**
         * An omitted period is forwarded as null, so the rate-app action carries no period unless
         * the caller supplies one.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null
        ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * An omitted transportationsType forwards TransportationsType.ACTIVE; this default is
         * applied here, whatever default MainNavigationDirections may declare.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Likewise an omitted tripsType becomes TripsType.EXECUTING before the call is forwarded.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false, so actionToCargo(id, number) forwards (id, number, false).
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * With only cargoId given, the call forwards (cargoId, RequestType.Simple, null), so the
         * action carries no CargoFullInfo.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must state it explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both arguments are optional: actionToSearch() forwards (null, false).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is none. The same holds for actionToCreateInvoice and for pointId in
         * actionToMapFragment.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable but required, and walletId is required. An omitted
         * accountType forwards AccountType.Unknown, and omitted availableMethods and transactionId
         * forward null. The five values are passed positionally in this exact order, so any change
         * to the parameter order must be mirrored in the call below.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(
            startDestination, walletId, accountType, availableMethods, transactionId
        )

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * versionStamp is a Joda-Time DateTime passed through as is. actionToCargoChangesReject
         * takes related values in a different order (cargoId, versionStamp, auctionId), which
         * callers passing arguments positionally must respect.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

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
         * isSuggestResourcesAvailable is the only optional argument and forwards false when
         * omitted. The other four are forwarded in declaration order.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
            contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable
        )

        /**
         * When no id is given, the fixed string shown is forwarded as the key.
         * actionToFoundRequestsFragment and actionToSitesSelectionFragment follow the same pattern
         * with their own keys, and a caller passing a different id changes the key the destination
         * receives.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so actionToLoadRequestFragment() forwards no CargosFilters.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * title and isPaymentCompleted are optional. A call with only the three required arguments
         * forwards (contractId, correlationId, replenishmentType, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
            contractId, correlationId, replenishmentType, title, isPaymentCompleted
        )

        /**
         * All three arguments are required and are forwarded unchanged. url is not checked here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
