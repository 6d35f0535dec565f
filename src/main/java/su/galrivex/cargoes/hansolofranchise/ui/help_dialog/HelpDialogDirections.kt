/*
 * Exposes, under the help dialog's own Directions name, the app-wide navigation actions that can
 * be started from this part of the UI. Every function passes its arguments unchanged and in the
 * same order to the same-named function on MainNavigationDirections, and returns the NavDirections
 * it gets back, so the destination and argument packing are decided there. Nothing here keeps
 * state, so the functions can be called in any order. The only logic added here is the default
 * values, which fill in any argument a caller leaves out before the call is passed on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.help_dialog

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
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The private constructor means no instance is ever created, so callers can only use the companion
 * functions.
 */
class HelpDialogDirections private constructor() {

    /**
     * Companion members are called as HelpDialogDirections.actionToX(...) without an instance,
     * which matches how MainNavigationDirections is called inside them.
     */
    companion object {

        /**
         * period is optional and defaults to null, so a call with only a RatingType passes null on
         * as the period.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections
                = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections
                = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * A call with no argument passes TransportationsType.ACTIVE on, so only other tab types
         * have to be named.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections
                = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * With no argument, TripsType.EXECUTING is passed on.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * Both ids are required and are not checked here, so an empty string is passed on
         * unchanged. fromTrades is false unless the caller sets it.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections
                = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Only cargoId is required. A bare call passes RequestType.Simple and a null
         * CargoFullInfo.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is passed through untouched. The other actions here that take a resultKey
         * (checklist, help hint, auction confirmation, catalog selection) handle it the same way.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections
                = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * This parameter has no default, so every caller must decide whether the dashboard
         * explains a forbidden error.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections
                = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional, so actionToSearch() passes (null, false) on.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections
                = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections
                = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections
                = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        /**
         * HelpHintData needs no import because Kotlin resolves the unqualified name from this same
         * package.
         */
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections
                = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections
                = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId may be null but has no default, so callers must pass null explicitly when
         * there is no notification.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ): NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        /**
         * Like actionToOperationDetails, the nullable notificationId has no default and must be
         * given, even as null.
         */
        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?
        ): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections
                = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable yet required, and walletId is required. Omitted arguments
         * become AccountType.Unknown, a null array and a null transactionId, in that order.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required, including the Joda DateTime versionStamp. They are
         * passed on in the declared order: cargo, contract, auction, stamp.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(
            cargoId,
            contractId,
            auctionId,
            versionStamp
        )

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The argument order differs from actionToAuction: versionStamp comes before auctionId.
         * Named arguments avoid mixing up the two strings.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections
                = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * Four arguments are required. isSuggestResourcesAvailable is false unless it is passed,
         * for example (contractId, cargoId, catalog, key) passes false as the fifth value.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * The id defaults to a fixed key string. A caller that passes its own id has that value
         * passed on instead.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections
                = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections
                = MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * The id defaults to a fixed key string in the same way as
         * actionToCargoRequestVerification.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections
                = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * With no argument, filters is passed on as null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections
                = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * The id defaults to a fixed key string, like the other id-only actions in this object.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections
                = MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both the request id and the ChatScreenMode are required, with no defaults.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections
                = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections
                = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections
                = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a three-argument call passes (…, null, false). The
         * trailing comma after the last parameter is allowed by Kotlin.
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
         * Unlike actionToReplenishmentFragment, every argument is required, and the url string is
         * passed on without any check here.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections
                = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)

    }
}
