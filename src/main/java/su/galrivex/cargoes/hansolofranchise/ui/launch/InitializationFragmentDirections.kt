/*
 * Collects the navigation actions available from the initialization screen as companion functions
 * of a class that cannot be instantiated. Each function calls the MainNavigationDirections
 * function of the same name, passing its arguments unchanged and in the same order, and returns
 * whatever that call returns. No state is held and no argument is checked here. The only logic of
 * its own is the default values: every argument is always passed explicitly, so any defaults
 * declared in MainNavigationDirections never apply through these wrappers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.launch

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
 * The private constructor means no instance can ever exist, so callers reach these functions only
 * through the companion, as InitializationFragmentDirections.actionToX(...).
 */
class InitializationFragmentDirections private constructor() {
    companion object {

        /**
         * Calling actionToRateApp(type) forwards period as null. It is not replaced with a
         * zero-length Period.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null,
        ) = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * With no argument this forwards TransportationsType.ACTIVE. Changing the default changes
         * the tab for every caller that omits it.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE,
        ) = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * When tripsType is omitted, TripsType.EXECUTING is forwarded.
         */
        fun actionToTrips(
            tripsType: TripsType = TripsType.EXECUTING,
        ) = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are required but not checked, so empty strings pass straight
         * through. fromTrades is false unless the caller sets it.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ) = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * actionToCargoRequest(id) is the same as passing RequestType.Simple with cargoFullInfo =
         * null.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * This takes the same argument types as actionToAuctionConfirmation but maps to a
         * different MainNavigationDirections action, so the two are not interchangeable.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ) = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest() = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization() = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so each call site must choose it explicitly.
         */
        fun actionToDashboard(
            needExplainForbiddenError: Boolean,
        ) = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Called with no arguments, this forwards subscriptionId = null and toTrades = false.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false,
        ) = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(
            title: String,
            description: String,
        ) = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder() = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate() = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport() = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(
            errorType: CargoError,
        ) = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem,
        ) = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet() = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData,
        ) = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(
            isStartedFromBanner: Boolean,
        ) = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase() = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers without one must pass null
         * explicitly.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?,
        ) = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?,
        ) = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(
            pointId: String?,
        ) = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId must be non-null. For example, actionToSingleAccount(null, "w1") forwards
         * (null, "w1", AccountType.Unknown, null, null).
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: kotlin.Array<String>? = null,
            transactionId: String? = null,
        ) = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment() = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment() = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * The argument order here is cargoId, contractId, auctionId, versionStamp.
         * actionToCargoChangesReject puts versionStamp before auctionId, so check call sites when
         * copying arguments between the two.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ) = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ) = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * Positional order is cargoId, versionStamp, auctionId. Only versionStamp is a DateTime,
         * so it cannot be swapped silently, unlike the two String ids.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String,
        ) = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(
            id: String,
        ) = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups() = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings() = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(
            tabItem: TabItem,
        ) = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest() = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(
            requestId: String,
        ) = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * resultKey comes fourth, after catalog, so positional calls must keep it there.
         * isSuggestResourcesAvailable is false unless given.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ) = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * The default id is a fixed literal. Any caller omitting id relies on this exact text, so
         * renaming it affects all of them.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData",
        ) = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(
            title: String,
            description: String,
        ) = MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * The same pattern as actionToCargoRequestVerification: the literal "foundRequestsData" is
         * forwarded whenever id is omitted.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData",
        ) = MainNavigationDirections.actionToFoundRequestsFragment(id)

        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null,
        ) = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * Calls without an argument forward "sitesSelectionScreenData" as the id.
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ) = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode,
        ) = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData,
        ) = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(
            contractId: String,
        ) = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ) = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * There are no defaults, and url is forwarded without validation, so callers supply all
         * three values.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ) = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
