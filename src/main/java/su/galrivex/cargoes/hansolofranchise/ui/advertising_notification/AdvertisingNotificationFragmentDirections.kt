/*
 * Offers the navigation actions the advertising-notification screen can take. Each one passes its
 * arguments unchanged, in the same order, to the function of the same name on
 * MainNavigationDirections and returns the NavDirections that call builds. The only logic of its
 * own is the parameter defaults, which are filled in here before forwarding. A caller that leaves
 * out an argument gets the default declared in this file, whatever MainNavigationDirections might
 * declare. Because every call forwards by position, a changed signature on
 * MainNavigationDirections must be matched here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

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
 * The private constructor means no instance can be made, so every action is reached through the
 * companion object.
 */
class AdvertisingNotificationFragmentDirections private constructor() {
    companion object {
        /**
         * When period is left out, null is forwarded, so only the rating type needs to be given.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null,
        ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Calling this with no argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE,
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Calling this with no argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are both Strings, so swapping them compiles. fromTrades is false
         * unless the caller sets it.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * A call with only a cargo id forwards RequestType.Simple and a null cargoFullInfo.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
                cargoFullInfo)

        /**
         * The result key and sheet data are forwarded unchanged. Neither has a default, so every
         * call site supplies both.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
                NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
                selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * This has no default, so every call site must choose whether the forbidden-error
         * explanation is needed.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional. actionToSearch() forwards null and false.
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

        /**
         * The CargoError value is forwarded unchanged as the only argument.
         */
        fun actionToCargoError(errorType: CargoError): NavDirections =
            MainNavigationDirections.actionToCargoError(errorType)

        /**
         * Both arguments are required and are forwarded in the same order.
         */
        fun actionToChecklistBottomSheet(resultKey: String,
                userSubscriptionItem: UserSubscriptionItem): NavDirections =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        /**
         * The dialog data parameter is named helpHintDialogData here and is passed by position.
         */
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
                NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
                helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId may be null but has no default, so callers must pass it explicitly, even
         * as null. The same holds for actionToCreateInvoice below.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections
                = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId may be null but must still be given, since no default is declared.
         */
        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable yet has no default, so it must always be passed, while the
         * three trailing parameters can be left out. For example, actionToSingleAccount(null,
         * "w1") forwards null, "w1", AccountType.Unknown, null and null.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination,
                walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * Three String ids come before the DateTime. Mixing up cargoId, contractId and auctionId
         * by position compiles without error, so named arguments guard the order.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
                versionStamp)

        /**
         * This has the same parameter shape as actionToSelectBottomSheet but goes to a different
         * action on MainNavigationDirections.
         */
        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
                selectBottomSheetData)

        /**
         * Here versionStamp sits between cargoId and auctionId, which is a different order from
         * actionToAuction. Calls copied from one to the other must be reordered.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String,
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
                auctionId)

        /**
         * The single id String is forwarded unchanged.
         */
        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
            MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
            MainNavigationDirections.actionToRepairRequest()

        /**
         * requestId is the only argument and is forwarded unchanged.
         */
        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * Four arguments are required and isSuggestResourcesAvailable is false unless the caller
         * sets it. contractId comes before cargoId, which is the reverse of actionToCargoRequest's
         * leading cargoId.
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
         * When id is left out, the fixed key "cargoRequestVerificationScreenData" is forwarded, so
         * every such call shares that same key.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
                NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        /**
         * This takes the same title and description pair as actionToErrorBottomSheet but forwards
         * to a different action.
         */
        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * The default id "foundRequestsData" is forwarded whenever the caller leaves id out.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * With no argument, null filters are forwarded.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * The default id "sitesSelectionScreenData" is forwarded whenever the caller leaves id
         * out.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both the request id and the chat mode are required and forwarded in order.
         */
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        /**
         * The whole PlannedArrivalTimeData object is forwarded as one argument.
         */
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        /**
         * Only the contract id is needed here. The replenishment type is chosen later, in
         * actionToReplenishmentFragment.
         */
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * Three arguments are required. title defaults to null and isPaymentCompleted to false, so
         * a call with only the first three forwards null and false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
                correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required. url comes first, ahead of the contract id and
         * replenishment type used by actionToReplenishmentFragment.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
                replenishmentType)
    }
}
