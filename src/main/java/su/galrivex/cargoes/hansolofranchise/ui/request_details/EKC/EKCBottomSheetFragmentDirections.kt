/*
 * Provides the navigation actions that the EKC bottom sheet can start. Each function passes its
 * arguments unchanged and in the same order to the MainNavigationDirections function of the same
 * name and returns that NavDirections. The class holds no state and cannot be instantiated.
 * Default parameter values declared here are what callers of this class get when they leave an
 * argument out, so editing a default here changes what this screen sends without touching
 * MainNavigationDirections.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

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
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class EKCBottomSheetFragmentDirections private constructor() {
    companion object {
        /**
         * period defaults to null, so a call with only a RatingType forwards a null period.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
            MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * A call with no argument opens the ACTIVE transportations list.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType =
                TransportationsType.ACTIVE,
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * A call with no argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are required, and fromTrades stays false unless the caller sets
         * it.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * The defaults give a Simple request with no preloaded cargo info, e.g.
         * actionToCargoRequest("42") forwards ("42", RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections =
            MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * The result key string is forwarded unchanged, and nothing here checks it for emptiness
         * or clashes with other keys.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
                NavDirections =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections =
            MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must state it.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments this forwards a null subscriptionId and toTrades set to false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        /**
         * Both strings are required and are forwarded exactly as given.
         */
        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        /**
         * This action and the next two, for force update and unsupported app, take no arguments.
         */
        fun actionGlobalToUpdateReminder(): NavDirections =
            MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections =
            MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
            MainNavigationDirections.actionGlobalToAppNotSupport()

        /**
         * The CargoError value is forwarded unchanged as the error type.
         */
        fun actionToCargoError(errorType: CargoError): NavDirections =
            MainNavigationDirections.actionToCargoError(errorType)

        /**
         * The subscription item is forwarded together with its result key, in that order.
         */
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem):
                NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
            userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        /**
         * The local name helpHintDialogData is passed by position, so it does not need to match
         * the callee's parameter name.
         */
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        /**
         * isStartedFromBanner has no default and must always be given.
         */
        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections =
            MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so a caller without one must pass null
         * explicitly. The same holds for the next two actions.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId are required, and startDestination may still be null.
         * For example, actionToSingleAccount(null, "w1") forwards (null, "w1",
         * AccountType.Unknown, null, null).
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
         * All four arguments are required, and versionStamp is a Joda DateTime passed through as
         * is.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections =
            MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        /**
         * Takes the same resultKey and SelectBottomSheetData pair as actionToSelectBottomSheet but
         * forwards to the auction confirmation action.
         */
        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections =
            MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction, so
         * positional callers must follow this order.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String):
                NavDirections =
            MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
            MainNavigationDirections.actionToPushSettings()

        /**
         * The given TabItem is forwarded unchanged.
         */
        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
            MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable is the only optional argument; it defaults to false and is
         * forwarded last, after resultKey.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections =
            MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey,
                isSuggestResourcesAvailable)

        /**
         * The id defaults to the fixed string "cargoRequestVerificationScreenData", so every call
         * without an argument sends that same value.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData",
        ): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * As above, a call without an argument always forwards the fixed id "foundRequestsData".
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData",
        ): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so a call with no argument forwards no filters.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * A call without an argument forwards the fixed id "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both requestId and mode are required and are forwarded unchanged.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * title defaults to null and isPaymentCompleted to false, e.g.
         * actionToReplenishmentFragment("c1", "r1", type) forwards ("c1", "r1", type, null,
         * false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections =
            MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
                replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required, and url is forwarded as given with no check here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections =
            MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
