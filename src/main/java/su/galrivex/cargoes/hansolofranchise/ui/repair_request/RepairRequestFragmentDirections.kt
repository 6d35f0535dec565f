/*
 * Supplies the repair-request screen with navigation actions, each a one-line forwarder to the
 * MainNavigationDirections function of the same name that passes every argument through in the
 * same order. The constructor is private, so the class is never instantiated and callers use the
 * companion functions directly. Defaults declared here fill in omitted arguments and are then
 * passed on explicitly, so any defaults on the MainNavigationDirections side are not used through
 * this path. Nothing is stored; each call returns the NavDirections value that
 * MainNavigationDirections produces.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request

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
 * Keep each parameter list here in step with MainNavigationDirections. Arguments are forwarded by
 * position, so if a signature there were reordered, same-typed values such as cargoId and
 * orderNumber would bind to the wrong parameters and still compile.
 */
class RepairRequestFragmentDirections private constructor() {

    companion object {

        /**
         * period defaults to null, so actionToRateApp(type) forwards (type, null).
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Called with no argument, this forwards TransportationsType.ACTIVE; likewise
         * actionToTrips below forwards TripsType.EXECUTING when given none.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE,
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades is false unless the caller sets it; cargoId and orderNumber are both Strings,
         * so swapping them at a call site still compiles.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Only cargoId is required: actionToCargoRequest("7") forwards ("7", RequestType.Simple,
         * null).
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null):
            NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey and the sheet data are forwarded untouched; the checklist, help-hint,
         * auction-confirmation and catalog-selection actions below follow the same pattern.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * The flag has no default, so every caller must state it.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both arguments are optional: actionToSearch() forwards (null, false), while
         * actionToSearch(toTrades = true) forwards (null, true).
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

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections =
            MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers without one must pass null
         * explicitly; actionToCreateInvoice below follows the same rule.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * pointId likewise has no default, so null must be passed explicitly when there is no
         * point.
         */
        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId lack defaults; for example,
         * actionToSingleAccount(null, "w") forwards (null, "w", AccountType.Unknown, null, null).
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = AccountType.Unknown, availableMethods: Array<String>? = null, transactionId: String? = null): NavDirections =
            MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required, and versionStamp is a Joda DateTime forwarded as given.
         * actionToCargoChangesReject below uses the same types, but there auctionId comes last.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections =
            MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
            MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String): NavDirections =
            MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
            MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        /**
         * This action carries no arguments at all.
         */
        fun actionToRepairRequest(): NavDirections =
            MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable is the only optional parameter and defaults to false; the
         * others, including resultKey, must be supplied.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections =
            MainNavigationDirections.actionToCatalogSelection(
                contractId,
                cargoId,
                catalog,
                resultKey,
                isSuggestResourcesAvailable,
            )

        /**
         * The id has a fixed string default. actionToFoundRequestsFragment and
         * actionToSitesSelectionFragment below do the same with their own literals, so a call
         * without arguments always forwards that literal.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, and null is what gets forwarded when it is omitted.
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
         * Only title and isPaymentCompleted are optional: actionToReplenishmentFragment("c", "r",
         * type) forwards ("c", "r", type, null, false).
         */
        fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false): NavDirections =
            MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required, and the url string is forwarded unchanged.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType): NavDirections =
            MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
