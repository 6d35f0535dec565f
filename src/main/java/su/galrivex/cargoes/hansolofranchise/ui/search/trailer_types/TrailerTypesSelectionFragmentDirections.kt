/*
 * Builds the navigation actions for the trailer types selection screen by forwarding each request
 * to the app-wide MainNavigationDirections. The class has a private constructor and is never
 * instantiated, so callers use the factory functions on its companion object and pass the returned
 * NavDirections to a NavController. Each factory passes its arguments unchanged, and in the same
 * order, to the MainNavigationDirections function of the same name, so the destination and
 * argument bundle are decided there. A default value declared here applies only when the caller
 * leaves that argument out. The file keeps no state and needs no particular call order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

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
 * Navigation directions of TrailerTypesSelectionFragment, delegating to the global [MainNavigationDirections] actions.
 */
class TrailerTypesSelectionFragmentDirections private constructor() {

    /**
     * These functions sit in the companion object so that callers can reach them on the class
     * name, because the private constructor blocks instances.
     */
    companion object {

        /**
         * Leaving out period forwards an explicit null, so any default the delegate might declare
         * for it is never used through this path.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null
        ) : NavDirections =
            MainNavigationDirections.actionToRateApp(
                type,
                period
            )

        /**
         * Has no parameters, so the returned action carries nothing supplied by the caller.
         */
        fun actionGlobalErrorUnavailableOperationFragment(
        ) : NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment(
            )

        /**
         * A call with no arguments always forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ) : NavDirections =
                MainNavigationDirections.actionToTransportations(
                    transportationsType
                )

        /**
         * A call with no arguments always forwards TripsType.EXECUTING.
         */
        fun actionToTrips(
            tripsType: TripsType = TripsType.EXECUTING
        ) : NavDirections =
            MainNavigationDirections.actionToTrips(
                tripsType
            )

        /**
         * cargoId and orderNumber are required non-null strings, and fromTrades is false unless
         * the caller sets it. No check here rejects empty strings.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ) : NavDirections =
                MainNavigationDirections.actionToCargo(
                    cargoId,
                    orderNumber,
                    fromTrades
                )

        /**
         * Only cargoId is required. If the others are omitted, the delegate receives
         * RequestType.Simple and a null cargoFullInfo, so the destination must handle having no
         * full cargo info.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ) : NavDirections =
            MainNavigationDirections.actionToCargoRequest(
                cargoId,
                requestType,
                cargoFullInfo
            )

        /**
         * Both arguments are required and are forwarded without any validation. The resultKey
         * string is passed through exactly as given.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ) : NavDirections =
            MainNavigationDirections.actionToSelectBottomSheet(
                resultKey,
                selectBottomSheetData
            )

        fun actionToLocationTrackingRequest(
        ) : NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest(
            )

        fun actionToInitialization(
        ) : NavDirections =
            MainNavigationDirections.actionToInitialization(
            )

        /**
         * needExplainForbiddenError has no default, so each caller has to choose true or false
         * explicitly.
         */
        fun actionToDashboard(
            needExplainForbiddenError: Boolean
        ) : NavDirections =
            MainNavigationDirections.actionToDashboard(
                needExplainForbiddenError
            )

        /**
         * A call with no arguments forwards a null subscriptionId and toTrades = false.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ) : NavDirections =
            MainNavigationDirections.actionToSearch(
                subscriptionId,
                toTrades
            )

        /**
         * title and description are non-null. Empty strings are not checked here and reach the
         * delegate as they are.
         */
        fun actionToErrorBottomSheet(
            title: String,
            description: String
        ) : NavDirections =
            MainNavigationDirections.actionToErrorBottomSheet(
                title,
                description
            )

        fun actionGlobalToUpdateReminder(
        ) : NavDirections =
            MainNavigationDirections.actionGlobalToUpdateReminder(
            )

        fun actionGlobalToForceUpdate(
        ) : NavDirections =
            MainNavigationDirections.actionGlobalToForceUpdate(
            )

        fun actionGlobalToAppNotSupport(
        ) : NavDirections =
            MainNavigationDirections.actionGlobalToAppNotSupport(
            )

        /**
         * The CargoError value is required and is forwarded as the only argument.
         */
        fun actionToCargoError(
            errorType: CargoError
        ) : NavDirections =
            MainNavigationDirections.actionToCargoError(
                errorType
            )

        /**
         * Same shape as actionToSelectBottomSheet, but the second argument is a
         * UserSubscriptionItem instead of sheet data.
         */
        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ) : NavDirections =
            MainNavigationDirections.actionToChecklistBottomSheet(
                resultKey,
                userSubscriptionItem
            )

        fun actionToTelegramConnectingBottomSheet(
        ) : NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet(
            )

        /**
         * resultKey and the HelpHintData are both required and forwarded unchanged.
         */
        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData
        ) : NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(
                resultKey,
                helpHintDialogData
            )

        /**
         * isStartedFromBanner has no default, so each call site must state it.
         */
        fun actionToOnBoarding(
            isStartedFromBanner: Boolean
        ) : NavDirections =
            MainNavigationDirections.actionToOnBoarding(
                isStartedFromBanner
            )

        fun actionToShowCase(
        ) : NavDirections =
            MainNavigationDirections.actionToShowCase(
            )

        /**
         * notificationId is nullable but has no default, so callers with no notification must pass
         * null explicitly. transactionId must be non-null.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ) : NavDirections =
            MainNavigationDirections.actionToOperationDetails(
                transactionId,
                notificationId
            )

        /**
         * Follows the same pattern as actionToOperationDetails, with contractId required and
         * notificationId nullable but still passed explicitly.
         */
        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?
        ) : NavDirections =
            MainNavigationDirections.actionToCreateInvoice(
                contractId,
                notificationId
            )

        /**
         * pointId may be null, yet it has to be written at the call site because no default is
         * declared.
         */
        fun actionToMapFragment(
            pointId: String?
        ) : NavDirections =
            MainNavigationDirections.actionToMapFragment(
                pointId
            )

        /**
         * startDestination is nullable but still required, and walletId is required. If omitted,
         * accountType becomes AccountType.Unknown, and availableMethods and transactionId become
         * null. The array is forwarded as the same reference.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ) : NavDirections =
            MainNavigationDirections.actionToSingleAccount(
                startDestination,
                walletId,
                accountType,
                availableMethods,
                transactionId
            )

        fun actionToTruckRatingsFragment(
        ) : NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment(
            )

        fun actionToMyFinancesFragment(
        ) : NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment(
            )

        /**
         * All four arguments are required. versionStamp is a Joda DateTime and is forwarded as the
         * last argument.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ) : NavDirections =
            MainNavigationDirections.actionToAuction(
                cargoId,
                contractId,
                auctionId,
                versionStamp
            )

        /**
         * Takes the same two argument types as actionToSelectBottomSheet but forwards them to the
         * auction confirmation action.
         */
        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ) : NavDirections =
            MainNavigationDirections.actionToAuctionConfirmation(
                resultKey,
                selectBottomSheetData
            )

        /**
         * Here versionStamp comes before auctionId, which is the reverse of actionToAuction.
         * Callers that pass arguments by position must follow this order, or the call will not
         * compile.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ) : NavDirections =
            MainNavigationDirections.actionToCargoChangesReject(
                cargoId,
                versionStamp,
                auctionId
            )

        /**
         * The single id string is required and forwarded unchanged.
         */
        fun actionToFuelAccountDetails(
            id: String
        ) : NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(
                id
            )

        fun actionToNotificationsGroups(
        ) : NavDirections =
            MainNavigationDirections.actionToNotificationsGroups(
            )

        fun actionToPushSettings(
        ) : NavDirections =
            MainNavigationDirections.actionToPushSettings(
            )

        /**
         * The TabItem is required and is forwarded as the only argument.
         */
        fun actionToUserResources(
            tabItem: TabItem
        ) : NavDirections =
            MainNavigationDirections.actionToUserResources(
                tabItem
            )

        fun actionToRepairRequest(
        ) : NavDirections =
            MainNavigationDirections.actionToRepairRequest(
            )

        /**
         * requestId is required and non-null.
         */
        fun actionToRejectRequest(
            requestId: String
        ) : NavDirections =
            MainNavigationDirections.actionToRejectRequest(
                requestId
            )

        /**
         * contractId, cargoId, catalog and resultKey are required. isSuggestResourcesAvailable is
         * false unless the caller sets it.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ) : NavDirections =
            MainNavigationDirections.actionToCatalogSelection(
                contractId,
                cargoId,
                catalog,
                resultKey,
                isSuggestResourcesAvailable
            )

        /**
         * Leaving out id forwards the fixed string literal shown, so every call without arguments
         * sends the identical value.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ) : NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(
                id
            )

        /**
         * Same shape as actionToErrorBottomSheet, with two non-null strings forwarded to the
         * bonuses error action.
         */
        fun actionToBonusesError(
            title: String,
            description: String
        ) : NavDirections =
            MainNavigationDirections.actionToBonusesError(
                title,
                description
            )

        /**
         * Like actionToCargoRequestVerification, a call without arguments forwards the same fixed
         * literal every time.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ) : NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(
                id
            )

        /**
         * A call without arguments forwards null filters instead of an empty CargosFilters.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null
        ) : NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(
                filters
            )

        /**
         * The default id is another fixed literal, used only when the caller passes nothing.
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData"
        ) : NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(
                id
            )

        /**
         * requestId and mode are both required. The ChatScreenMode value is forwarded unchanged.
         */
        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode
        ) : NavDirections =
            MainNavigationDirections.actionToChatFragment(
                requestId,
                mode
            )

        /**
         * The PlannedArrivalTimeData object is required and passed through unchanged.
         */
        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData
        ) : NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(
                data
            )

        /**
         * contractId is required, and it is the only argument forwarded to the dialog action.
         */
        fun actionToReplenishmentSelectionDialog(
            contractId: String
        ) : NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(
                contractId
            )

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted defaults to false. The five arguments are forwarded in the same order
         * as declared.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ) : NavDirections =
            MainNavigationDirections.actionToReplenishmentFragment(
                contractId,
                correlationId,
                replenishmentType,
                title,
                isPaymentCompleted
            )

        /**
         * All three arguments are required. The url string is forwarded as given, without any
         * parsing or validation here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ) : NavDirections =
            MainNavigationDirections.actionToWebAcquiringFragment(
                url,
                contractId,
                replenishmentType
            )
    }
}
