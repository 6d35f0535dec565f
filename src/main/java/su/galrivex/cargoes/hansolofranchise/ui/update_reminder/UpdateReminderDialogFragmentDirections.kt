/*
 * Builds navigation actions for use from the update reminder dialog's package. Each function
 * returns a NavDirections by passing its arguments, in the same order and without checks or
 * changes, to the function of the same name on MainNavigationDirections. The functions keep no
 * state, and none depends on another being called first. Every call passes an explicit value for
 * each parameter. So the defaults declared here are the ones that apply, and any default
 * MainNavigationDirections declares for the same parameter never takes effect from this path.
 */
package su.galrivex.cargoes.hansolofranchise.ui.update_reminder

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
 * The private constructor stops any instance from being made, so every action is reached through
 * the companion, for example UpdateReminderDialogFragmentDirections.actionToTrips().
 */
class UpdateReminderDialogFragmentDirections private constructor() {
    companion object {
        /**
         * period is nullable and defaults to null, so a caller that passes only type forwards null
         * for it.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
            MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Called with no argument, this yields the transportations direction for
         * TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections =
            MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * With no argument, the trips direction carries TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false. cargoId and orderNumber are required and passed through
         * unchecked, so an empty string goes through as it is.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * A bare call such as actionToCargoRequest(id) forwards RequestType.Simple and a null
         * CargoFullInfo.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey is forwarded alongside the sheet data. The checklist, help hint, auction
         * confirmation and catalog selection actions use the same pairing of a result key with a
         * payload.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default here, so every caller must state it.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional. With neither given, a null subscriptionId and toTrades set
         * to false are forwarded.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData
        ): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass it explicitly, even
         * as null. actionToCreateInvoice below follows the same rule.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable but still required. accountType falls back to
         * AccountType.Unknown, and availableMethods and transactionId fall back to null. All five
         * values are forwarded in the order declared.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections =
            MainNavigationDirections.actionToSingleAccount(
                startDestination,
                walletId,
                accountType,
                availableMethods,
                transactionId
            )

        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four values are required, and versionStamp is a Joda DateTime forwarded unchanged.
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

        /**
         * Unlike actionToAuction, versionStamp comes before auctionId here, and the forwarding
         * call keeps this order. A caller copying arguments between the two must reorder them.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(
            tabItem: TabItem
        ): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable defaults to false, and the other four parameters are
         * required.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * id defaults to the fixed key "cargoRequestVerificationScreenData", which is forwarded as
         * it is when the caller gives none. actionToFoundRequestsFragment and
         * actionToSitesSelectionFragment follow the same pattern with their own default keys.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(
            title: String,
            description: String
        ): NavDirections = MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so a bare call forwards no CargosFilters.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null
        ): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData"
        ): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both requestId and mode are required. The trailing comma after mode has no effect on the
         * call.
         */
        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode,
        ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData
        ): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(
            contractId: String
        ): NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a bare call forwards a null title and false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * url is forwarded unchanged, with no check on its form made here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
